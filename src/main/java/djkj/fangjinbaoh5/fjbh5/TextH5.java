/*
 * Hosts a Crosswalk XWalkView that loads a fixed form page and exposes this activity to page
 * scripts as JsToAndroid. Each navigation is rewritten to carry a platform=android-app query
 * parameter. The UI client logs load timing, scale and alerts, and lifecycle and result events are
 * passed on to the view. A gesture-password edit result is handed back to the page through a
 * JavaScript callback.
 */
package djkj.fangjinbaoh5.fjbh5;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.utils.AppConstants;

import org.json.JSONObject;
import org.xwalk.core.XWalkActivity;
import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;
import org.xwalk.core.XWalkWebResourceRequest;
import org.xwalk.core.XWalkWebResourceResponse;

public class TextH5 extends XWalkActivity {
    private XWalkView xWalkView;
    private String obtainUploadUrl;
    /**
     * Set when a page load starts and read when it stops, to log the elapsed milliseconds.
     */
    private long TimeMillis;

    @Override
    protected void onXWalkReady() {
        // Relies on onCreate having already set activity_net, which holds the view.
        xWalkView = findViewById(R.id.xwalk_net);
        App.getInstance().initXWalkPreferences();
        App.getInstance().setCacheMode(xWalkView);
        xWalkView.setNetworkAvailable(true);
        xWalkView.addJavascriptInterface(this, "JsToAndroid");
        xWalkView.load("http://www.app-host.example:8002/WebAppModule/AppUserInfo/MyForm", null);
        xWalkView.setAddStatesFromChildren(true);
        xWalkView.setDrawingCacheEnabled(true);
        initClient(xWalkView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_net);
    }

    /**
     * Must run on a ready view; the URL rewrite below applies only to navigations made after these
     * clients are set.
     */
    public void initClient(XWalkView xWalkView){
        xWalkView.setUIClient(new XWalkUIClient(xWalkView){
            @Override
            public void onPageLoadStarted(XWalkView view, String url) {
                TimeMillis = System.currentTimeMillis();
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   页面加载开始  " + System.currentTimeMillis());
                super.onPageLoadStarted(view, url);
            }

            @Override
            public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   message  " + message + ",result=" + result);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onScaleChanged(XWalkView view, float oldScale, float newScale) {
                if (view != null) {
                    view.invalidate();
                }
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   oldScale  " + oldScale + ",newScale=" + newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   页面加载停止  " + (System.currentTimeMillis() - TimeMillis));
                super.onPageLoadStopped(view, url, status);
            }
        });
        xWalkView.setResourceClient(new XWalkResourceClient(xWalkView){
            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public XWalkWebResourceResponse shouldInterceptLoadRequest(XWalkView view, XWalkWebResourceRequest request) {

                return super.shouldInterceptLoadRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
                // Remember the url tagged with the app platform marker; an untagged url is loaded tagged instead
                boolean tag = !url.contains("platform=android-app");
                if (tag) {
                    // For example, a/x becomes a/x?platform=android-app, and a/x?k=1 becomes
                    // a/x?k=1&platform=android-app.
                    url += (url.contains("?") ? "&" : "?") + "platform=android-app";
                    view.load(url, null);
                }
                obtainUploadUrl = url;
                Log.i("TAG", "obtainUploadUrl-url=" + url);
                // Returning true cancels the untagged load. The tagged load comes back here, finds
                // the marker, and returns false so the view proceeds. Either way obtainUploadUrl
                // ends up holding the tagged URL.
                return tag;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // xWalkView is null until onXWalkReady has run, so the lifecycle calls are skipped before
        // then.
        if(xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb   onResume: ");
            xWalkView.resumeTimers();
            xWalkView.onShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb   onPause: ");
            xWalkView.pauseTimers();
            xWalkView.onHide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb   onDestroy: ");
            xWalkView.onDestroy();
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 4 with the gesture edit request carries the new password as the
        // mFirstPassword extra.
        if (requestCode==AppConstants.GESTURE_EDIT_CODE&&resultCode==4&&xWalkView != null) {
            final String mFirstPassword = data.getStringExtra("mFirstPassword");
            xWalkView.post(new Runnable() {
                @Override
                public void run() {
                    // JSONObject.quote turns the value into a quoted, escaped JavaScript string
                    // literal. A missing extra arrives as the text "null", because of
                    // String.valueOf.
                    xWalkView.load("javascript:Android_setTouchPwdCallback(" + JSONObject.quote(String.valueOf(mFirstPassword)) + ")", null);
                }
            });

        }
        if(xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb   onActivityResult: ");
            // Every result is also handed to the view, including the gesture result handled above.
            xWalkView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if(xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb   onNewIntent: ");
            xWalkView.onNewIntent(intent);
        }
    }
}
