/* Stand-in for Crosswalk's XWalkUIClient (org.xwalk.core): the page callbacks XWalkView reports. */
package org.xwalk.core;

/**
 * XWalkView.load posts onPageLoadStarted, then onPageLoadStopped with FINISHED, to subclasses
 * overriding these.
 */
public class XWalkUIClient {
    public enum LoadStatus { FINISHED, FAILED, CANCELLED }

    public XWalkUIClient(XWalkView view) {
    }

    public void onPageLoadStarted(XWalkView view, String url) {
    }

    public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
    }

    public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result) {
        return false;
    }

    public void onScaleChanged(XWalkView view, float oldScale, float newScale) {
    }
}
