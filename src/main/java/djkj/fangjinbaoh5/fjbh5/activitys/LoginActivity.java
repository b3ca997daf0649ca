/*
 * Shows web content in a Crosswalk view and exposes a JSService object to page scripts under the
 * name "JsToAndroid". onCreate only sets the layout; onXWalkReady later finds the view, applies
 * app-wide cache settings, registers the bridge, loads a bundled HTML asset and installs the
 * clients. The UI client logs load timing, alerts and zoom changes. The resource client reloads
 * any navigation that lacks the platform=android-app query parameter. The view's lifecycle,
 * activity results and new intents are passed to it from the matching activity callbacks.
 */
package djkj.fangjinbaoh5.fjbh5.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceResponse;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.base.JSService;

import org.xwalk.core.XWalkActivity;
import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

/**
 * The view is only looked up in onXWalkReady, so every lifecycle method checks walkView for null
 * in case it is called before that.
 */
public class LoginActivity extends XWalkActivity {
    private String obtainUploadUrl;
    /**
     * Set when a page starts loading and read when it stops, so the stop log shows how long the
     * load took.
     */
    private long TimeMillis;
    private XWalkView walkView;


    @Override
    protected void onXWalkReady() {
        walkView = findViewById(R.id.walk_login);
        //打开缓冲
        App.getInstance().initXWalkPreferences();
        // Preferences are initialised before the cache mode is applied to this view.
        App.getInstance().setCacheMode(walkView);

        String loginUrl = getIntent().getStringExtra("NetUrl");
        // Registered before load so scripts in the first page can already reach the bridge.
        walkView.addJavascriptInterface(new JSService(LoginActivity.this), "JsToAndroid");
        walkView.load("file:///android_asset/test/JsToAndroidTest.html", null);

        initClient();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);
        setContentView(R.layout.activity_login);

    }

    private void initClient() {
        walkView.setUIClient(new XWalkUIClient(walkView) {
            @Override
            public void onPageLoadStarted(XWalkView view, String url) {
                // If a load starts at 1000 ms and stops at 1350 ms, the stop callback logs 350.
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
                // Forces a redraw at the new scale; a null view is skipped, and the change is
                // still logged and passed to super.
                if (view != null) {
                    view.invalidate();
                }
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   oldScale  " + oldScale + ",newScale=" + newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
                // Measured from the most recent load start, so overlapping loads report time since
                // the later one.
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   页面加载停止  " + (System.currentTimeMillis() - TimeMillis));
                super.onPageLoadStopped(view, url, status);
            }
        });

        walkView.setResourceClient(new XWalkResourceClient(walkView) {
            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
                // Only logs each requested resource; the default response from super is returned.
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + url);
                return super.shouldInterceptLoadRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {

                //追加平台参数 platform=android-app
                boolean tag = !url.contains("platform=android-app");
                if (tag) {
                    // A URL without a query gets "?platform=android-app", and one with a query
                    // gets "&platform=android-app". For example, "a/b?x=1" becomes
                    // "a/b?x=1&platform=android-app". The tagged URL is then loaded in place of
                    // the original.
                    url = url + (url.contains("?") ? "&" : "?") + "platform=android-app";
                    view.load(url, null);
                }
                // Checked against the possibly rewritten URL; on the login page the bridge is
                // registered again so the page can call back into the app.
                if (url.contains("http://app.example:8002/App/Login/index")) {
                    view.addJavascriptInterface(new JSService(LoginActivity.this), "JsToAndroid");
                }
                obtainUploadUrl = url;
                Log.i("TAG", "obtainUploadUrl-url=" + url);
                // True cancels the untagged navigation because the tagged copy was loaded above.
                // The copy already holds the marker, so on its own pass the default decision from
                // super is used.
                return tag || super.shouldOverrideUrlLoading(view, url);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (walkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onDestroy: ");
            walkView.onDestroy();
        }
        // 杀死正在运行的app进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (walkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onPause: ");
            // Pausing timers together with onHide stops page timers and rendering while the
            // activity is not visible; onResume reverses both.
            walkView.pauseTimers();
            walkView.onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (walkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onResume: ");
            walkView.resumeTimers();
            walkView.onShow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (walkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onActivityResult: ");
            // Forwarded so the view can receive results of activities it started, such as file
            // choosers.
            walkView.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (walkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onNewIntent: ");
            walkView.onNewIntent(intent);
        }
    }


}
