/*
 * Shows a four-tab home screen whose pages sit in a non-swipeable ViewPager, with an icon and a
 * label per tab that are highlighted together. onCreate runs three setup steps through the
 * presenter in a fixed order. initDataView fills the tab arrays, initFragments uses them and
 * creates mViewPager, and initListener attaches to that pager. Tab clicks and page changes both
 * move the highlight and keep currentTabIndex in step. A double back press within two seconds
 * closes the screen.
 */
package djkj.fangjinbaoh5.fjbh5;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.adapters.SectionsPagerAdapter;
import djkj.fangjinbaoh5.fjbh5.base.App;
import djkj.fangjinbaoh5.fjbh5.base.BaseActivity;
import djkj.fangjinbaoh5.fjbh5.customize.NoScrollViewPager;
import djkj.fangjinbaoh5.fjbh5.fragments.FirstFragment;
import djkj.fangjinbaoh5.fjbh5.fragments.FourthFragment;
import djkj.fangjinbaoh5.fjbh5.fragments.SecondFragment;
import djkj.fangjinbaoh5.fjbh5.fragments.ThirdFragment;
import djkj.fangjinbaoh5.fjbh5.utils.ToastUtil;

public class MainActivity extends BaseActivity<MainInterface, MainPersenter> implements MainInterface {
    private ImageView[] imageButtons;
    private TextView[] textButtons;
    /**
     * Tab chosen by the last click; an unknown view id leaves the previous value in place.
     */
    private int index;
    // 当前fragment的index
    private int currentTabIndex;
    private FirstFragment firstFragment;
    private SecondFragment secondFragment;
    private ThirdFragment thirdFragment;
    private FourthFragment fourthFragment;
    private NoScrollViewPager mViewPager;
    private SectionsPagerAdapter mSectionsPagerAdapter;
    //第一次按返回键的时间
    private long  firstTime = 0;
    private MainPersenter persenter;
    /**
     * Tab requested by the launching intent, 1-based; only the value 4 changes the start tab.
     */
    private int appButtomType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appButtomType = getIntent().getIntExtra("AppButtomType", 1);
        Log.i("TAG", "appButtomType: "+appButtomType);
        // persenter must already be set by createPresenter here, or these calls throw
        // NullPointerException.
        persenter.initDataView();
        persenter.initFragments();
        persenter.initListener();
        // A pending URL held on App is opened once in NetActivity, then cleared so a later
        // onCreate does not open it again.
        if (App.getInstance().openUrl != null) {
            Intent intent = new Intent(this, NetActivity.class);
            intent.putExtra("NetUrl", App.getInstance().openUrl);
            App.getInstance().openUrl = null;
            startActivity(intent);
        }
    }

    @Override
    protected MainPersenter createPresenter() {
        persenter = new MainPersenter(this, this);
        return persenter;
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_main);
    }

    public void initListener(){
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the pager rather than position; both name the page just selected.
                int currentPage = mViewPager.getCurrentItem();

                imageButtons[currentTabIndex].setSelected(false);
                imageButtons[currentPage].setSelected(true);
                textButtons[currentTabIndex].setTextColor(getResources().getColor(R.color.gray_light));
                textButtons[currentPage].setTextColor(getResources().getColor( R.color.orange));
                currentTabIndex = currentPage;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                index = 0;
                break;
            case R.id.rl_financial:
                index = 1;
                break;
            case R.id.rl_assistant:
                index = 2;
                break;
            case R.id.rl_personal:
                index = 3;
                break;
        }

        // The page change may already have moved the highlight through onPageSelected; repeating
        // it here ends in the same state, because clearing and then setting the same index leaves
        // it selected.
        mViewPager.setCurrentItem(index, false);
        imageButtons[currentTabIndex].setSelected(false);
        imageButtons[index].setSelected(true);
        textButtons[currentTabIndex].setTextColor(getResources().getColor(R.color.gray_light));
        textButtons[index].setTextColor(getResources().getColor( R.color.orange));
        currentTabIndex = index;
    }

    @Override
    public void initFragments() {
        firstFragment = new FirstFragment();
        secondFragment = new SecondFragment();
        thirdFragment = new ThirdFragment();
        fourthFragment = new FourthFragment();
        Fragment[] mFragments = new Fragment[]{firstFragment,secondFragment,thirdFragment,fourthFragment};
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
        mSectionsPagerAdapter.setData(mFragments);
        mViewPager = findViewById(R.id.container);
        // Swiping is turned off, so pages change only through tab clicks or code.
        mViewPager.setScroll(false);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // Keeping every counted page off-screen alive stops the pager from destroying and
        // recreating tab fragments.
        mViewPager.setOffscreenPageLimit(mSectionsPagerAdapter.getCount());
        // Needs imageButtons and textButtons from initDataView. For example, AppButtomType=4
        // highlights index 3, shows page 3 and records it as the current tab.
        if (appButtomType == 4){
            imageButtons[0].setSelected(false);
            imageButtons[appButtomType-1].setSelected(true);
            textButtons[0].setTextColor(getResources().getColor(R.color.gray_light));
            textButtons[appButtomType-1].setTextColor(getResources().getColor( R.color.orange));
            mViewPager.setCurrentItem(appButtomType-1);
            currentTabIndex = appButtomType-1;
        }
    }

    @Override
    public void initDataView() {

        findViewById(R.id.rl_home).setOnClickListener(this);
        findViewById(R.id.rl_financial).setOnClickListener(this);
        findViewById(R.id.rl_assistant).setOnClickListener(this);
        findViewById(R.id.rl_personal).setOnClickListener(this);
        imageButtons = new ImageView[4];
        imageButtons[0] = findViewById(R.id.iv_home);
        imageButtons[1] = findViewById(R.id.iv_financial);
        imageButtons[2] = findViewById(R.id.iv_assistant);
        imageButtons[3] = findViewById(R.id.iv_personal);
        // Tab 0 starts highlighted to match the pager's default page 0.
        imageButtons[0].setSelected(true);
        textButtons = new TextView[4];
        textButtons[0]= findViewById(R.id.tv_home);
        textButtons[1]= findViewById(R.id.tv_financial);
        textButtons[2]= findViewById(R.id.tv_assistant);
        textButtons[3]= findViewById(R.id.tv_personal);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // For example, a first press at t shows the hint. A second press at t+1500 finishes,
            // and one at t+2500 shows the hint again and restarts the window.
            if (System.currentTimeMillis()-firstTime>2000) {
                firstTime = System.currentTimeMillis();
                ToastUtil.showToast(MainActivity.this, "再按一次退出房金宝");
            } else {
                finish();
            }
        }
        // Every back key event is consumed, including key-up, so the default back handling never
        // runs.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
