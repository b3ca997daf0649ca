/* Stand-in for Crosswalk's XWalkWebResourceRequest (org.xwalk.core). */
package org.xwalk.core;

import android.net.Uri;

public interface XWalkWebResourceRequest {
    Uri getUrl();
}
