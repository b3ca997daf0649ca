/*
 * A fragment hosting an XWalkView that loads a bundled test page and exposes JSService to the
 * page's script as JsToAndroid. Once the activity is created, setup goes through the presenter,
 * which was given this fragment as its FirstInterface. initDataView prepares caching and loads the
 * page, and initClient attaches the UI and resource clients. Links the page follows are tagged
 * with platform=android-app, then either opened in NetActivity or loaded in place. The lifecycle
 * overrides pass pause, resume, destroy and activity results on to the view.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;

import butterknife.BindView;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.base.BaseFragment;
import djkj.fangjinbaoh5.fjbh5.base.JSService;
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.FirstInterface;
import djkj.fangjinbaoh5.fjbh5.fragments.persenters.FirstPersenter;

import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;
import org.xwalk.core.XWalkWebResourceRequest;
import org.xwalk.core.XWalkWebResourceResponse;

public class FirstFragment extends BaseFragment<FirstInterface, FirstPersenter> implements FirstInterface {
    /**
     * Filled by FirstFragment_ViewBinding and set back to null on unbind; the lifecycle methods
     * check for null before using it.
     */
    @BindView(R.id.fm_walk_first)
    XWalkView walk_first;
    private FirstPersenter persenter;
    /**
     * Start time of the latest page load, written in onPageLoadStarted and subtracted in
     * onPageLoadStopped to log the load's duration in milliseconds.
     */
    private long TimeMillis;
    /**
     * The last link handled in place, always carrying the platform marker; within this class it is
     * only written and logged.
     */
    private String obtainUploadUrl;

    @Override
    protected FirstPersenter createPresenter() {
        // Also kept in persenter so that onActivityCreated can call it directly.
        persenter = new FirstPersenter(this, getContext());// 构建Persenter对象
        return persenter;
    }

    @Override
    protected int getContentId() {
        return R.layout.fm_first;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // View setup runs before the clients are attached.
        persenter.initDataView();
        persenter.initClient();
    }

    @Override
    public void initDataView() {
        App.getInstance().initXWalkPreferences();// XWalkView开启本地缓存
        App.getInstance().setCacheMode(walk_first);// XWalkView设置缓存模式
        // Pages in this view can call the JSService methods marked @JavascriptInterface as
        // JsToAndroid.Share() and JsToAndroid.GestureVerify(). The context passed in is the host
        // activity, which JSService casts to Activity.
        walk_first.addJavascriptInterface(new JSService(getContext()), "JsToAndroid");
        //js调用java方法：手势验证，分享
        //需要在加载页面之前XWalkView实例调用addJavascriptInterface
        walk_first.load("file:///android_asset/test/JsToAndroidTest.html", null);// XWalkView加载url地址
        walk_first.setDrawingCacheEnabled(true);// 当视图是可视状态的时候，设置允许或者禁止缓存绘图。
    }

    @Override
    public void initClient() {
        walk_first.setUIClient(new XWalkUIClient(walk_first) {
            @Override
            public void onPageLoadStarted(XWalkView view, String url) {
                // Overwritten on every new load, so overlapping loads log a duration measured from
                // the latest start.
                TimeMillis = System.currentTimeMillis();
                Log.i("TAG", "onPageLoadStarted-url=" + "   页面加载开始  " + System.currentTimeMillis());
                super.onPageLoadStarted(view, url);
            }

            @Override
            public boolean onJsAlert(XWalkView view, String url, String message, XWalkJavascriptResult result) {// 监听页面上的alert弹框
                Log.i("TAG", "onJsAlert-url=" + "   message  " + message + ",result=" + result);
                return super.onJsAlert(view, url, message, result);
            }

            @Override
            public void onScaleChanged(XWalkView view, float oldScale, float newScale) {
                if (view != null) {
                    view.invalidate();// 放大缩小监听，重新绘制
                }
                Log.i("TAG", "onScaleChanged-url=" + "   oldScale  " + oldScale + ",newScale=" + newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {
                Log.i("TAG", "onPageLoadStopped-url=" + "   页面加载停止  " + (System.currentTimeMillis() - TimeMillis));
                super.onPageLoadStopped(view, url, status);
            }
        });
        walk_first.setResourceClient(new XWalkResourceClient(walk_first) {
            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public XWalkWebResourceResponse shouldInterceptLoadRequest(XWalkView view, XWalkWebResourceRequest request) {
                Log.i("TAG", "shouldInterceptLoadRequest" + "  getUrl  " + request.getUrl());
                return super.shouldInterceptLoadRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
                Log.i("TAG", "应覆盖网址加载-url =" + url);
                // Handle the link locally
                boolean result = !url.contains("platform=android-app");
                if (result) {
                    // For example, a link ending in /page becomes /page?platform=android-app,
                    // while /page?id=5 becomes /page?id=5&platform=android-app.
                    url = url + (url.contains("?") ? "&" : "?") + "platform=android-app";
                }
                // AssetForm links open in NetActivity, with the tagged url passed in the extra
                // NetUrl. Returning true stops this view from loading the link itself.
                if (url.contains("/WeixinModule/AssetInfo/AssetForm?")) {
                    Intent intent = new Intent(getContext(), NetActivity.class);
                    intent.putExtra("NetUrl", url);
                    startActivity(intent);
                    result = true;
                } else {
                    // Every other link is kept in obtainUploadUrl with the marker added, and the
                    // view loads it tagged.
                    obtainUploadUrl = url;
                    Log.i("TAG", "obtainUploadUrl-url=" + url);
                    // Links that already carried the marker return false and load normally, so a
                    // tagged link is never rewritten a second time.
                    if (result) {
                        view.load(url, null);
                    }
                }
                return result;// 判断是否加载这个地址，true不加载
            }


        });
    }

    @Override
    public void onDestroy() {
        // The null check covers a view that was never bound or is already unbound.
        super.onDestroy();
        if (walk_first != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onDestroy: ");
            walk_first.onDestroy();// 页面停止
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (walk_first != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onPause: ");
            // Hiding the page also pauses its timers; onResume restores both.
            walk_first.pauseTimers();// 暂停页面
            walk_first.onHide();// 隐藏页面
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (walk_first != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onResume: ");
            walk_first.resumeTimers();// 恢复计时器
            walk_first.onShow();// 显示页面
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (walk_first != null) {
            Log.i("TAG", " WebViewLoadWeb" + "   onActivityResult: ");
            walk_first.onActivityResult(requestCode, resultCode, data);
        }
    }

}
