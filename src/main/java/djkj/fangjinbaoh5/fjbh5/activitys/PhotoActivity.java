/*
 * Shows, in a Crosswalk web view, the page whose address arrives in the launching intent's
 * "NetUrl" extra. onCreate sets the layout and registers the screen with App. The view is looked
 * up, given the file-access preference and default cache mode, and loaded only in onXWalkReady.
 */
package djkj.fangjinbaoh5.fjbh5.activitys;

import android.os.Bundle;

import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.base.App;

import org.xwalk.core.XWalkActivity;
import org.xwalk.core.XWalkView;

/**
 * 账户页面：显示 NetUrl
 */
public class PhotoActivity extends XWalkActivity {
    private XWalkView xWalkView;

    @Override
    protected void onXWalkReady() {
        xWalkView = findViewById(R.id.xwalk_net);
        App.getInstance().initXWalkPreferences();
        App.getInstance().setCacheMode(xWalkView);
        xWalkView.load(getIntent().getStringExtra("NetUrl"), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net);
        App.getInstance().addActivity(this);
    }
}
