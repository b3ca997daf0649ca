/*
 * Application subclass that stores itself in a static field in onCreate, so any screen can reach
 * it through getInstance. At start it initialises xUtils, creates the Tencent SDK instance and the
 * WeChat API with the ids from AppConstants, and registers the WeChat app. It also keeps a list of
 * activities that register themselves, and offers two helpers that configure Crosswalk web views.
 */
package djkj.fangjinbaoh5.fjbh5.base;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebSettings;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import djkj.fangjinbaoh5.fjbh5.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;
import org.xwalk.core.XWalkPreferences;
import org.xwalk.core.XWalkView;

public class App extends Application {
    private static App instance;
    private List<Activity> activities = new ArrayList<Activity>();
    /**
     * 分享链接要打开的页面，主页面打开后清空
     */
    public String openUrl;
    public Tencent mTencent;
    public IWXAPI wxapi;

    /**
     * Returns null until onCreate has run.
     */
    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        mTencent = Tencent.createInstance(AppConstants.QQ_APPID, this);
        wxapi = WXAPIFactory.createWXAPI(this, AppConstants.WX_APPID, true);
        wxapi.registerApp(AppConstants.WX_APPID);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void initXWalkPreferences() {
        XWalkPreferences.setValue(XWalkPreferences.ALLOW_UNIVERSAL_ACCESS_FROM_FILE, true);
    }

    public void setCacheMode(XWalkView xWalkView) {
        xWalkView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    }
}
