/*
 * Shows a bundled local test page in a Crosswalk web view with a JSService bridge named
 * JsToAndroid, and makes every link the page follows carry a platform=android-app query marker.
 * onActivityCreated has the presenter run initDataView, which registers the bridge and loads the
 * asset page, and then initClient, which installs listeners for timing logs and URL rewriting. The
 * lifecycle callbacks pause, resume and destroy the view and pass activity results on to it.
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
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.SecondInterface;
import djkj.fangjinbaoh5.fjbh5.fragments.persenters.SecondPersenter;

import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

public class SecondFragment extends BaseFragment<SecondInterface, SecondPersenter> implements SecondInterface {
    /**
     * Kept from createPresenter so onActivityCreated can call the setup steps on it.
     */
    private SecondPersenter persenter;
    /**
     * Load start time, used only for the elapsed-time log when loading stops.
     */
    private long TimeMillis;
    @BindView(R.id.fm_walk_second)
    XWalkView walk_second;
    /**
     * Last URL seen by shouldOverrideUrlLoading, after any marker has been added.
     */
    private String obtainUploadUrl;
    @Override
    protected SecondPersenter createPresenter() {
        persenter = new SecondPersenter(this, getContext());
        return persenter;
    }

    @Override
    protected int getContentId() {
        return R.layout.fm_second;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        persenter.initDataView();
        persenter.initClient();
    }

    @Override
    public void initDataView() {
        App.getInstance().initXWalkPreferences();
        // The bridge is added before the load so the asset page's script can reach JSService
        // straight away.
        JSService service = new JSService(getContext());
        walk_second.addJavascriptInterface(service, "JsToAndroid");
        walk_second.load("file:///android_asset/test/JsToAndroidTest.html", null);
        walk_second.setDrawingCacheEnabled(true);
    }

    @Override
    public void initClient() {
        walk_second.setUIClient(new XWalkUIClient(walk_second) {
            @Override
            public void onPageLoadStarted(XWalkView view, String url) {
                TimeMillis = System.currentTimeMillis();
                Log.i("TAG", "shouldOverrideUrlLoading-url=   页面加载开始  " + System.currentTimeMillis());
                super.onPageLoadStarted(view, url);
            }

            @Override
            public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=   message  "+message+",result="+result);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onScaleChanged(XWalkView view, float oldScale, float newScale) {
                // Redraws after a zoom change whenever a view is given.
                if (view!=null)
                view.invalidate();
                Log.i("TAG", "shouldOverrideUrlLoading-url=   oldScale  "+oldScale+",newScale="+newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
                Log.i("TAG", "shouldOverrideUrlLoading-url=   页面加载停止  " + (System.currentTimeMillis() - TimeMillis));
                super.onPageLoadStopped(view, url, status);
            }



        });
        walk_second.setResourceClient(new XWalkResourceClient(walk_second) {

            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
                Log.i("TAG", "shouldOverrideUrlLoading-url="+url);
                return super.shouldInterceptLoadRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
                // A URL without the marker is rewritten, loaded directly, and true is returned so
                // the original navigation is dropped. For example, a.html?x=1 becomes
                // a.html?x=1&platform=android-app, and a.html becomes a.html?platform=android-app.
                // A URL that already contains the text anywhere is passed to super.
                boolean tag = !url.contains("platform=android-app");
                if (tag){
                    url = url+(url.contains("?") ? "&" : "?")+"platform=android-app";
                    view.load(url, null);
                }
                obtainUploadUrl = url;
                Log.i("TAG", "obtainUploadUrl-url="+url);
                return tag || super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (walk_second!=null){
            Log.i("TAG", " WebViewLoadWeb   onDestroy: ");
            walk_second.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (walk_second!=null){
            Log.i("TAG", " WebViewLoadWeb   onPause: ");
            // Pauses the view's timers and marks it hidden; onResume restores both.
            walk_second.pauseTimers();
            walk_second.onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (walk_second!=null){
            Log.i("TAG", " WebViewLoadWeb   onResume: ");
            walk_second.resumeTimers();
            walk_second.onShow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the web view so it can handle results of activities it
        // started.
        if (walk_second!=null) {
            Log.i("TAG", " WebViewLoadWeb   onActivityResult: ");
            walk_second.onActivityResult(requestCode, resultCode, data);
        }
    }
}
