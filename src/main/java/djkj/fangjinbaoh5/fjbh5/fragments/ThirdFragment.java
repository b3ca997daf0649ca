/*
 * Hosts a Crosswalk XWalkView that loads a bundled local HTML page, exposes a JSService object to
 * page scripts under the name "JsToAndroid", and logs page-load timing and URLs. Setup runs from
 * onActivityCreated through the presenter, which calls back into initDataView and initClient here,
 * so the bound view must exist by then. Lifecycle events and activity results are passed on to the
 * view. The URL-override hook adds a platform marker to each navigated URL and reloads the marked
 * one.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.webkit.WebResourceResponse;

import butterknife.BindView;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.base.BaseFragment;
import djkj.fangjinbaoh5.fjbh5.base.JSService;
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.ThirdInterface;
import djkj.fangjinbaoh5.fjbh5.fragments.persenters.ThirdPersenter;

import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class ThirdFragment extends BaseFragment<ThirdInterface, ThirdPersenter> implements ThirdInterface {
    /**
     * Filled by ThirdFragment_ViewBinding from fm_walk_third and set back to null on unbind, which
     * is why the lifecycle methods below check it for null.
     */
    @BindView(R.id.fm_walk_third)
    XWalkView walk_third;
    /**
     * Set only in createPresenter, so that must have run before onActivityCreated or the calls
     * there throw a NullPointerException.
     */
    private ThirdPersenter persenter;
    /**
     * Start time of the current page load; onPageLoadStopped subtracts it, so a start at 1000 ms
     * and a stop at 1350 ms logs 350.
     */
    private long TimeMillis;
    /**
     * Holds the last URL seen by shouldOverrideUrlLoading, after the marker has been added.
     */
    private String obtainUploadUrl;

    @Override
    protected ThirdPersenter createPresenter() {
        persenter = new ThirdPersenter(this, getContext());
        return persenter;
    }

    @Override
    protected int getContentId() {
        return R.layout.fm_third;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Data and view setup runs before the clients are attached.
        persenter.initDataView();
        persenter.initClient();
    }

    @Override
    public void initDataView() {
        App.getInstance().initXWalkPreferences();
        // Registered before the page loads, so page scripts can call JSService through the name
        // "JsToAndroid".
        walk_third.addJavascriptInterface(new JSService(getContext()), "JsToAndroid");
        walk_third.load("file:///android_asset/test/JsToAndroidTest.html", null);
        walk_third.setDrawingCacheEnabled(true);
    }

    @Override
    public void initClient() {
        //客户端
        walk_third.setUIClient(new XWalkUIClient(walk_third) {
            @Override
            public void onPageLoadStarted(XWalkView view, String url) {
                TimeMillis = System.currentTimeMillis();
                Log.i("TAG", "shouldOverrideUrlLoading-url=   页面加载开始  " + System.currentTimeMillis());
                super.onPageLoadStarted(view, url);
            }

            @Override
            public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=   message  " + message + ",result=" + result);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onScaleChanged(XWalkView view, float oldScale, float newScale) {
                // Redraws the view at the new scale; the null check keeps a missing view from
                // throwing.
                if (view != null) view.invalidate();
                Log.i("TAG", "shouldOverrideUrlLoading-url=   oldScale  " + oldScale + ",newScale=" + newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=   页面加载停止  " + (System.currentTimeMillis() - TimeMillis));
                super.onPageLoadStopped(view, url, status);
            }
        });
        //资源
        walk_third.setResourceClient(new XWalkResourceClient(walk_third) {
            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=" + url);
                return super.shouldInterceptLoadRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
                // Adds the marker only once. For example, "a?x=1" becomes
                // "a?x=1&platform=android-app", "a" becomes "a?platform=android-app", and a URL that
                // already has it stays as it is.
                boolean tag = !url.contains("platform=android-app");
                url = tag ? url + (url.contains("?") ? "&" : "?") + "platform=android-app" : url;
                // Stored after marking, so it always holds the URL that is actually loaded.
                obtainUploadUrl = url;
                Log.i("TAG", "obtainUploadUrl-url=" + url);
                // The marked URL, not the original one, is loaded.
                if (tag) view.load(url, null);
                // Returning true cancels the original navigation in favour of the reload above.
                // That reload comes back here with the marker already present, so tag is false and
                // the default handling applies, which ends the loop.
                return tag || super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is null once the bindings have been cleared, so it is destroyed only while
        // still bound.
        if (walk_third != null) {
            Log.i("TAG", " WebViewLoadWeb   onDestroy: ");
            walk_third.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (walk_third != null) {
            Log.i("TAG", " WebViewLoadWeb   onPause: ");
            // Stops the view's timers and hides it while the fragment is paused; onResume reverses
            // both steps.
            walk_third.pauseTimers();
            walk_third.onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (walk_third != null) {
            Log.i("TAG", " WebViewLoadWeb   onResume: ");
            walk_third.resumeTimers();
            walk_third.onShow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (walk_third != null) {
            Log.i("TAG", " WebViewLoadWeb   onActivityResult: ");
            // The view receives the request code, result code and data unchanged.
            walk_third.onActivityResult(requestCode, resultCode, data);
        }
    }
}
