/* Stand-in for Crosswalk's XWalkResourceClient (org.xwalk.core): by default a link is loaded in place. */
package org.xwalk.core;

import android.webkit.WebResourceResponse;

/**
 * XWalkView.followLink consults shouldOverrideUrlLoading, and the false returned here lets the
 * view load the link.
 */
public class XWalkResourceClient {

    public XWalkResourceClient(XWalkView view) {
    }

    public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
    }

    public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
        return null;
    }

    public XWalkWebResourceResponse shouldInterceptLoadRequest(XWalkView view, XWalkWebResourceRequest request) {
        return null;
    }

    public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
        return false;
    }
}
