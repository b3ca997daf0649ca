/*
 * Loads the page URL passed in the "NetUrl" extra into a Crosswalk view and exposes this activity
 * to page scripts as "JsToAndroid". A page call to GestureEdit opens GestureEditActivity for a
 * result. When that returns with result code 4, the password it carries is passed back into the
 * page through Android_setTouchPwdCallback. Navigations without the platform=android-app parameter
 * are reloaded with it appended. On three known pages the back key leaves for MainActivity. As in
 * the login screen, the view exists only after onXWalkReady, which is why the callbacks check it
 * for null.
 */
package djkj.fangjinbaoh5.fjbh5.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.gestureCipher.GestureEditActivity;
import djkj.fangjinbaoh5.fjbh5.utils.AppConstants;

import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkActivity;
import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;
import org.xwalk.core.XWalkWebResourceRequest;
import org.xwalk.core.XWalkWebResourceResponse;

public class NetActivity extends XWalkActivity {
    private XWalkView xWalkView;
    private String obtainUploadUrl;
    /**
     * Start time of the current page load, shared by the start and stop callbacks to log how long
     * the load took.
     */
    private long TimeMillis;

    @Override
    protected void onXWalkReady() {
        xWalkView = findViewById(R.id.xwalk_net);
        //打开缓冲
        App.getInstance().initXWalkPreferences();
        // Cache settings are applied before the first load so that load already uses them.
        App.getInstance().setCacheMode(xWalkView);
        //设置网络
        xWalkView.setNetworkAvailable(true);

        Intent intent = getIntent();
        String loadurl = intent.getStringExtra("NetUrl");

        // Registering the activity itself means only its methods annotated as JavascriptInterface,
        // here GestureEdit, are callable from the page.
        xWalkView.addJavascriptInterface(this, "JsToAndroid");
        // A missing "NetUrl" extra passes null to load.
        xWalkView.load(loadurl, null);


        xWalkView.setAddStatesFromChildren(true);
        xWalkView.setDrawingCacheEnabled(true);
        initClient(xWalkView);

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net);
        App.getInstance().addActivity(this);

    }

    public void initClient(final XWalkView xWalkView) {
        xWalkView.setUIClient(new XWalkUIClient(xWalkView) {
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
                    // Invalidate forces a redraw after zoom; a null view still gets the log and
                    // the call to super.
                    view.invalidate();
                }
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   oldScale  " + oldScale + ",newScale=" + newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
                // If the start was at 2000 ms and the stop comes at 2600 ms, 600 is logged.
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + "   页面加载停止  " + (System.currentTimeMillis() - TimeMillis));
                super.onPageLoadStopped(view, url, status);
            }
        });
        xWalkView.setResourceClient(new XWalkResourceClient(xWalkView) {
            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public XWalkWebResourceResponse shouldInterceptLoadRequest(XWalkView view, XWalkWebResourceRequest request) {
                // Passes every request through to the default handling with no interception.
                return super.shouldInterceptLoadRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {

                //追加平台参数 platform=android-app
                boolean tag = !url.contains("platform=android-app");
                if (tag) {
                    // "x/y" becomes "x/y?platform=android-app", and "x/y?a=1" becomes
                    // "x/y?a=1&platform=android-app". The tagged URL is then loaded directly.
                    url = url + (url.contains("?") ? "&" : "?") + "platform=android-app";
                    view.load(url, null);
                }
                obtainUploadUrl = url;
                Log.i("TAG", "obtainUploadUrl-url=" + url);
                // Unlike the login screen, super is not consulted here. True cancels an untagged
                // navigation because its tagged copy was just loaded, and false lets a tagged URL
                // load normally.
                return tag;
            }
        });
    }

    @JavascriptInterface
    public void GestureEdit() {
        //图案编辑
        Intent intent = new Intent(this, GestureEditActivity.class);
        // The request code lets onActivityResult recognise this result among others forwarded to
        // the view.
        startActivityForResult(intent, AppConstants.GESTURE_EDIT_CODE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onResume: ");
            xWalkView.resumeTimers();
            xWalkView.onShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onPause: ");
            xWalkView.pauseTimers();
            xWalkView.onHide();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onDestroy: ");
            xWalkView.onDestroy();
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 4 is the value this screen treats as a successfully set gesture password.
        if (requestCode == AppConstants.GESTURE_EDIT_CODE && resultCode == 4 && xWalkView != null) {
            final String mFirstPassword = data.getStringExtra("mFirstPassword");
            // 手势密码设置成功   设置手势密码
            xWalkView.post(new Runnable() {
                @Override
                public void run() {
                    // The password is placed inside single quotes in a javascript: URL, so the
                    // page function receives it as a string argument.
                    xWalkView.load("javascript:Android_setTouchPwdCallback('" + mFirstPassword + "')", null);
                }
            });
        }
        if (xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onActivityResult: ");
            // Every result, including the gesture one, is still forwarded so the view sees results
            // of activities it started itself.
            xWalkView.onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        if (xWalkView != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onNewIntent: ");
            xWalkView.onNewIntent(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press while a page is shown never reaches super, so outside the three pages below
        // it has no effect here and the method returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && xWalkView != null && xWalkView.getUrl() != null) {
            System.out.println("按下了back键   onKeyDown()" + " ," + xWalkView.getUrl());
            if (xWalkView.getUrl().contains("http://app.example:8002/WebAppModule/AppAccountMoney/AccountMoneyDetailForm")
                    || xWalkView.getUrl().contains("http://app.example:8002/WebAppModule/AppUserInfo/MyTouchPassword")
                    || xWalkView.getUrl().contains("http://app.example:8002/App/Login/index")) {
                Intent intent = new Intent(this, MainActivity.class);
                // AppButtomType 4 is the value passed on to MainActivity when leaving one of these
                // pages.
                intent.putExtra("AppButtomType", 4);
                startActivity(intent);
                finish();
            }

        } else {
            // Keys other than back, or back before any page URL exists, get the default activity
            // handling.
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }



}
