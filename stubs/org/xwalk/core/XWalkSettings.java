/* Stand-in for Crosswalk's XWalkSettings (org.xwalk.core): keeps the cache mode a view is given. */
package org.xwalk.core;

public class XWalkSettings {
    private int cacheMode;

    public void setCacheMode(int mode) {
        cacheMode = mode;
    }
}
