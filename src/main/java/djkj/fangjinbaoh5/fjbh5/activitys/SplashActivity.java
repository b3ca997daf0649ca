/*
 * Shows a full-screen launch page with a five-second countdown on a button that ticks once per
 * second. When opened through a VIEW intent with data, it reads the "type" and "id" query
 * parameters and stores a detail-page URL in App.openUrl for type T or H. It then retargets the
 * same intent to MainActivity, starts it and cancels the countdown. The countdown is also
 * cancelled in onDestroy.
 */
package djkj.fangjinbaoh5.fjbh5.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.utils.L;
import djkj.fangjinbaoh5.fjbh5.utils.TimeCount;

/**
 * Activity功能：应用启动画面（广告页面）
 */
public class SplashActivity extends Activity {
    /**
     * In milliseconds; with the 1000 ms tick passed to TimeCount the countdown runs for five
     * ticks.
     */
    public static final int splashTime = 5000;
    private ImageView autoimage;
    private Activity mContext;
    private String GESTURE;

    private String isExitApp;
    private String TOKEN;
    private int logoWidth;
    private TimeCount timeCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // 去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        App.getInstance().addActivity(this);

        // The status bar colour setter needs Lollipop or later, so older devices keep the default
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 布局延伸到状态栏下面
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 状态栏透明
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        mContext = this;
        View view = View.inflate(this, R.layout.activity_splash, null);
        setContentView(view);

        autoimage = findViewById(R.id.auto_image);
        Button countdownBtn = findViewById(R.id.btn_countdown);

        // Created before handleIntent runs, so it can be cancelled there when the launch is
        // forwarded.
        timeCount = new TimeCount(this, countdownBtn, splashTime, 1000);
        timeCount.start();
        handleIntent(getIntent());

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown started in onCreate so it does not keep ticking after the screen is
        // gone.
        timeCount.cancel();
    }

    /**
     * 处理get url
     */

    private void handleIntent(Intent intent) {

        String action = intent.getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = intent.getData();
            // Without data there is no link to route, so the splash stays and the countdown
            // continues.
            if (uri != null) {
                String type = uri.getQueryParameter("type");
                String id = uri.getQueryParameter("id");
                L.i("TAG", " ===handleIntent type === " + type);
                L.i("TAG", " ===handleIntent id === " + id);
                // For type=T and id=12, the crowd-funding info form path with "/12" appended is
                // stored. A missing id appends "null". Types other than T and H leave openUrl
                // unchanged but still forward.
                if (TextUtils.equals("T", type)) {
                    L.i("TAG", " ===handleIntent id T === " + "http://app.example:8002/WebAppModule/AppCrowdFundingInfo/CrowdFundingInfoForm/" + id);
                    App.getInstance().openUrl = "http://app.example:8002/WebAppModule/AppCrowdFundingInfo/CrowdFundingInfoForm/" + id;
                } else if (TextUtils.equals("H", type)) {
                    L.i("TAG", " ===handleIntent id H === " + "http://app.example:8002/WebAppModule/AppTransferMarketInfo/TransferMarketInfoForm/" + id);
                    App.getInstance().openUrl = "http://app.example:8002/WebAppModule/AppTransferMarketInfo/TransferMarketInfoForm/" + id;
                }
                // Reusing the incoming intent keeps its VIEW action and data for MainActivity.
                intent.setClass(this, MainActivity.class);
                startActivity(intent);
                timeCount.cancel();
            }
        }
    }

}
