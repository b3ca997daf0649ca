/*
 * Stand-in for Crosswalk's XWalkActivity (org.xwalk.core): the runtime is ready at once, so
 * onXWalkReady runs once, after the subclass's onCreate has set its content.
 */
package org.xwalk.core;

import android.app.Activity;
import android.os.Bundle;

public abstract class XWalkActivity extends Activity {

    protected abstract void onXWalkReady();

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        onXWalkReady();
    }
}
