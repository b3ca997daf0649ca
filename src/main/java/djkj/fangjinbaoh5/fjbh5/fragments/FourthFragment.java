/*
 * Hosts a Crosswalk web view that shows the account page and exposes this fragment to page script
 * under the name JsToAndroid. It also sends selected in-page links to native activities.
 * onActivityCreated has the presenter run initDataView, which registers the bridge, loads the page
 * and measures the cache, and then initClient, which installs the load listeners. The cache size
 * text is shared between those steps and ClearCache, and it is pushed into the page after every
 * load. The canOpenPage flag, reset in onResume, lets each visible period open at most one native
 * page, and the script-callable upApp compares the server's version with the installed one and
 * offers a download.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceResponse;
import android.widget.Button;

import butterknife.BindView;

import com.tbruyelle.rxpermissions.RxPermissions;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.activitys.PhotoActivity;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.base.BaseFragment;
import djkj.fangjinbaoh5.fjbh5.base.JSService;
import djkj.fangjinbaoh5.fjbh5.fragments.interfaces.FourthInterface;
import djkj.fangjinbaoh5.fjbh5.fragments.persenters.FourthPersenter;
import djkj.fangjinbaoh5.fjbh5.services.DownLoadService;
import djkj.fangjinbaoh5.fjbh5.utils.DataCleanManager;
import djkj.fangjinbaoh5.fjbh5.utils.FastJsonUtil;
import djkj.fangjinbaoh5.fjbh5.utils.ToastUtil;
import djkj.fangjinbaoh5.fjbh5.utils.Tools;
import djkj.fangjinbaoh5.fjbh5.utils.XutilsUtil;

import java.util.ArrayList;

import org.xutils.http.RequestParams;
import org.xwalk.core.JavascriptInterface;
import org.xwalk.core.XWalkJavascriptResult;
import org.xwalk.core.XWalkResourceClient;
import org.xwalk.core.XWalkUIClient;
import org.xwalk.core.XWalkView;

import rx.functions.Action1;

public class FourthFragment extends BaseFragment<FourthInterface, FourthPersenter> implements FourthInterface {
    /**
     * Kept from createPresenter so onActivityCreated can drive the setup calls on it.
     */
    private FourthPersenter persenter;
    /**
     * Start time of the current page load, set in onPageLoadStarted and used only to log the
     * elapsed time when loading stops.
     */
    private long TimeMillis;
    public static final String CLICK_INDEX = "CLICK_INDEX";
    public static final String COMMENT_LIST = "COMMENT_LIST";
    @BindView(R.id.fm_walk_fourth)
    XWalkView walk_fourth;
    /**
     * Last URL the web view was left to load itself, recorded at the end of
     * shouldOverrideUrlLoading.
     */
    private String obtainUploadUrl;
    /**
     * Total cache size text from DataCleanManager; while it has never been computed it is null and
     * reaches the page as the text null.
     */
    private String size;
    /**
     * Stops repeated link taps from starting the same native page twice. It is cleared when
     * shouldOverrideUrlLoading launches an activity and set again in onResume once the fragment is
     * back in front.
     */
    private boolean canOpenPage=true;
    @Override
    protected FourthPersenter createPresenter() {
        // The presenter receives this fragment as its view together with the context.
        persenter = new FourthPersenter(this, getContext());
        return persenter;
    }

    @Override
    protected int getContentId() {
        return R.layout.fm_fourth;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initDataView issues the first load, and initClient then installs the UI and resource
        // listeners on the same view.
        persenter.initDataView();
        persenter.initClient();
    }

    @Override
    public void initDataView() {
        // Applies the shared Crosswalk preferences before this view loads anything.
        App.getInstance().initXWalkPreferences();
        // Registered before the load so the first page can already call ClearCache, CallPhone and
        // upApp.
        walk_fourth.addJavascriptInterface(this, "JsToAndroid");
        walk_fourth.load("http://www.app-host.example:8002/WebAppModule/AppUserInfo/MyForm", null);
        walk_fourth.setDrawingCacheEnabled(true);
        try {
            // Measured once here so onPageLoadStopped has a value to report; if measuring fails,
            // size keeps its previous value and only the stack trace is logged.
            size = DataCleanManager.getTotalCacheSize(getContext());
            Log.i("TAG", "shouldOverrideUrlLoading: size = "+size);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initClient() {
        walk_fourth.setUIClient(new XWalkUIClient(walk_fourth) {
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
                // Forces a redraw after a zoom change, skipped when no view is passed in.
                if (view!=null)
                view.invalidate();
                Log.i("TAG", "shouldOverrideUrlLoading-url=   oldScale  "+oldScale+",newScale="+newScale);
                super.onScaleChanged(view, oldScale, newScale);
            }

            @Override
            public void onPageLoadStopped(XWalkView view, String url, LoadStatus status) {

                Log.i("TAG", "shouldOverrideUrlLoading-url=   页面加载停止  " + (System.currentTimeMillis() - TimeMillis) + ",url ="+url+", status = "+status);
                // After every finished load, whatever the status, this calls the page's
                // GetCacheValue function with the size quoted in single quotes, as in
                // GetCacheValue('<size>').
                walk_fourth.load("javascript:GetCacheValue('" + size + "')",null);
                super.onPageLoadStopped(view, url, status);
            }



        });
        walk_fourth.setResourceClient(new XWalkResourceClient(walk_fourth) {

            @Override
            public void onReceivedLoadError(XWalkView view, int errorCode, String description, String failingUrl) {
                super.onReceivedLoadError(view, errorCode, description, failingUrl);
            }

            @Override
            public WebResourceResponse shouldInterceptLoadRequest(XWalkView view, String url) {
                Log.i("TAG", "shouldOverrideUrlLoading-url   登录="+url);
                return super.shouldInterceptLoadRequest(view, url);
            }

            // Branches are tested in order by substring match, so the first listed page a URL
            // contains decides the outcome. Returning true keeps the web view from navigating, and
            // false lets it load the URL itself.
            @Override
            public boolean shouldOverrideUrlLoading(XWalkView view, String url) {
                // The account page keeps this fragment as the JsToAndroid bridge and falls through
                // so it loads normally.
                if (url.contains("http://www.app-host.example:8002/WebAppModule/AppUserInfo/MyForm")) {
                    view.addJavascriptInterface(FourthFragment.this, "JsToAndroid");
                } else if (url.contains("http://www.app-host.example:8002/App/Login/index")) {//登录
                    JSService service = new JSService(getContext());
                    view.addJavascriptInterface(service, "JsToAndroid");
                }else if (url.contains("http://www.app-host.example:8002/WebAppModule/AppUserInfo/MyTouchPassword")){
                    // Opens a fixed address in NetActivity instead; while canOpenPage is false, a
                    // repeated tap is swallowed and nothing loads.
                    if (canOpenPage) {
                        canOpenPage = false;
                        Intent intent = new Intent(getContext(), NetActivity.class);
                        intent.putExtra("NetUrl","http://www.app-host.example:8002/WebAppModule/AppUserInfo/MyTouchPassword");
                        startActivity(intent);
                    }
                    return true;
                } else if (url.contains("http://www.app-host.example:8002/WebAppModule/AppUserInfo/MyAccountForm")) {//安全
                    // Same pattern, but PhotoActivity receives the full tapped URL, query string
                    // included.
                    if (canOpenPage){
                        canOpenPage=false;
                        Log.i("TAG", "shouldOverrideUrlLoading: 安全 "+url);
                        Intent intent = new Intent(getContext(), PhotoActivity.class);
                        intent.putExtra("NetUrl", url);
                        startActivity(intent);
                    }
                    return true;
                }
                else if (url.contains("http://www.app-host.example:8002/WebAppModule/AppAccountMoney/AccountMoneyDetailForm")) {//提现
                    // Opened in NetActivity with the full URL; the web view itself never navigates
                    // here.
                    if (canOpenPage){
                        canOpenPage = false;
                        Intent intent = new Intent(getContext(), NetActivity.class);
                        intent.putExtra("NetUrl", url);
                        startActivity(intent);
                    }

                    return true;
                }
                // Only URLs that matched none of the native branches reach this point.
                obtainUploadUrl = url;
                Log.i("TAG", "obtainUploadUrl-url="+url);
                return false;
            }
        });
    }
    @JavascriptInterface
    public void ClearCache(){
        // Clears the caches through the application context, then measures again so the page can
        // show the new total.
        DataCleanManager.clearAllCache(getContext().getApplicationContext());
        try {
            size = DataCleanManager.getTotalCacheSize(getContext());
            // Posting to the view queues the load on its UI thread.
            walk_fourth.post(new Runnable() {
                @Override
                public void run() {
                    walk_fourth.load("javascript:GetCacheValue('" + size + "')",null);
                }
            });
            // If measuring throws, both the page update and this toast are skipped.
            ToastUtil.showToast(getContext(),"清除缓存成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @JavascriptInterface
    public void CallPhone(String phone){
        // ACTION_DIAL opens the dialer with the number filled in, and the user still places the
        // call; the phone string is appended to tel: as given.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (walk_fourth!=null){
            Log.i("TAG", " WebViewLoadWeb   onDestroy: ");
            walk_fourth.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (walk_fourth!=null){
            Log.i("TAG", " WebViewLoadWeb   onPause: ");
            // Pauses the view's timers and marks it hidden; onResume reverses both.
            walk_fourth.pauseTimers();
            walk_fourth.onHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables native page launches on return from an activity opened by a link.
        canOpenPage=true;
        if (walk_fourth!=null) {
            Log.i("TAG", " WebViewLoadWeb   onResume: ");
            walk_fourth.resumeTimers();
            walk_fourth.onShow();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands activity results to the web view so it can handle results of activities it
        // started.
        if (walk_fourth!=null) {
            Log.i("TAG", " WebViewLoadWeb   onActivityResult: ");
            walk_fourth.onActivityResult(requestCode, resultCode, data);
        }
    }
    private static final int REQUEST_CODE_ZHENG = 766;
    private static ArrayList<String> Resultszheng;

    /**
     * Callable from page script. On a successful reply, an installed versionName equal to the
     * reply's data string means no update is needed, and any other value shows the reply's message
     * in the update dialog. An unsuccessful reply shows nothing, and exceptions are dropped.
     */
    @JavascriptInterface
    public void upApp() {
        try {
            RequestParams params = Tools.getPath("http://www.app-host.example:8002/api/DocumentApi/CheckApk", getContext());
            XutilsUtil.GetParams(params, new XutilsUtil.MyCallBack<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    if (FastJsonUtil.getSuccess(result)) {
                        if (getVersion().equals(FastJsonUtil.getStringData(result))) {
                            ToastUtil.showToast(getContext(), "已是最新版本");
                        } else {
                            showAlertDialog(FastJsonUtil.getMsg(result));
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * Returns the installed versionName, or the can_not_find_version_name string when the package
     * lookup throws.
     */
    private String getVersion() {
        // 获取packagemanager的实例
        String version;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(
                    getActivity().getPackageName(), 0);
            version = packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = getString(R.string.can_not_find_version_name);
        }
        return version;
    }

    /**
     * The dialog cannot be cancelled, so only its two buttons close it.
     */
    private void showAlertDialog(String msg) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.alert_layout, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setView(inflate);
        builder.setCancelable(false);
        final AlertDialog dialog = builder.show();

        AppCompatTextView title = inflate.findViewById(R.id.alert_tv_title);
        title.setText(getResources().getString(R.string.version_checking));
        AppCompatTextView tv_content = inflate.findViewById(R.id.alert_tv_data);
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(msg);
        Button exit_ok = inflate.findViewById(R.id.exit_ok);
        Button exit_no = inflate.findViewById(R.id.exit_no);
        exit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Write access to external storage is requested before the download starts; the
                // dialog closes at once, without waiting for the answer.
                RxPermissions.getInstance(getActivity())
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE).
                        subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean aBoolean) {
                                // If access is granted, DownLoadService starts with the APK
                                // address under the downloadurl key; if it is denied, a message is
                                // shown and nothing else happens.
                                if (aBoolean) {
                                    Intent intent = new Intent(getContext(), DownLoadService.class);
                                    intent.putExtra("downloadurl", "http://www.app-host.example:8002/api/DocumentApi/GetApk");
                                    ToastUtil.showToast(getContext(), R.string.download);
                                    getActivity().startService(intent);
                                } else {
                                    ToastUtil.showToast(getContext(), R.string.download_sd_code_no);
                                }
                            }
                        });
                dialog.dismiss();
            }
        });
        exit_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }
}
