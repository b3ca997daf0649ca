/*
 * Robolectric checks of the main screen's bottom tabs, its double-back exit and the web pages in
 * its pager. Each test builds MainActivity through start. Tab state is read from the pager
 * position, each icon's selected flag and each label's colour. The web tests call each XWalkView's
 * JavaScript bridge and follow links on it, then read the url it ends on and the log lines the
 * screen writes for each link.
 */
package djkj.fangjinbaoh5.fjbh5;

import static djkj.fangjinbaoh5.fjbh5.StartTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.Toast;

import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.gestureCipher.GestureVerifyActivity;
import djkj.fangjinbaoh5.fjbh5.utils.AppConstants;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three arrays share one tab order, so index i gives one tab's click area, icon and label.
     */
    private static final int[] TABS = {R.id.rl_home, R.id.rl_financial, R.id.rl_assistant, R.id.rl_personal};
    private static final int[] ICONS = {R.id.iv_home, R.id.iv_financial, R.id.iv_assistant, R.id.iv_personal};
    private static final int[] WORDS = {R.id.tv_home, R.id.tv_financial, R.id.tv_assistant, R.id.tv_personal};

    /**
     * A null intent starts the screen with no extras, and idling runs its posted work before
     * checks.
     */
    private MainActivity start(Intent intent) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Besides the pager position, only the chosen tab has a selected icon and an orange label, and
     * every other tab is unselected and light gray.
     */
    private void assertTab(MainActivity main, int chosen) {
        assertEquals(chosen, ((ViewPager) main.findViewById(R.id.container)).getCurrentItem());
        for (int i = 0; i < TABS.length; i++) {
            assertEquals(i == chosen, main.findViewById(ICONS[i]).isSelected());
            int colour = main.getResources().getColor(i == chosen ? R.color.orange : R.color.gray_light);
            assertEquals(colour, ((TextView) main.findViewById(WORDS[i])).getCurrentTextColor());
        }
    }

    @Test
    public void tabsSwitchPagesAndMarkTheChosenTab() {
        MainActivity main = start(null);
        assertTab(main, 0);
        main.findViewById(R.id.rl_assistant).performClick();
        assertTab(main, 2);
        main.findViewById(R.id.rl_financial).performClick();
        assertTab(main, 1);
        long now = SystemClock.uptimeMillis();
        // The pager refuses a touch-down, so pages cannot be swiped and only tab clicks switch
        // them.
        assertFalse(main.findViewById(R.id.container)
                .onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0)));
        // The extra AppButtomType 4 opens on the fourth tab, at index 3.
        assertTab(start(new Intent().putExtra("AppButtomType", 4)), 3);
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() {
        MainActivity main = start(null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only shows the hint toast, and a second one 500 ms later finishes
        // the screen.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出房金宝", toastText());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(main.isFinishing());
        // Other keys return false, so the system still handles them.
        assertFalse(main.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }

    @Test
    public void tabPagesCarryTheBridgeAndTagTheirLinks() throws Exception {
        MainActivity main = start(null);
        // Only the first three pages are checked for the bridge and link tagging.
        for (int id : new int[]{R.id.fm_walk_first, R.id.fm_walk_second, R.id.fm_walk_third}) {
            XWalkView web = main.findViewById(id);
            assertEquals(AppConstants.Url_JsToAndroidTest_Html, web.getUrl());
            // Calling GestureVerify on the JsToAndroid bridge starts the gesture check screen.
            web.callJavascriptInterface("JsToAndroid", "GestureVerify");
            assertStarted(GestureVerifyActivity.class, shadowOf(main).getNextStartedActivity());
            // Clears the log so only this page's links are collected.
            ShadowLog.clear();
            // The platform tag is appended with & after an existing query and with ? when there is
            // none, and a url that already carries it is left unchanged.
            web.followLink("http://www.app-host.example:8002/App/Home/index?p=1");
            assertEquals("http://www.app-host.example:8002/App/Home/index?p=1&platform=android-app", web.getUrl());
            web.followLink("http://www.app-host.example:8002/App/Home/index");
            assertEquals("http://www.app-host.example:8002/App/Home/index?platform=android-app", web.getUrl());
            web.followLink("http://www.app-host.example:8002/App/Home/index?p=2&platform=android-app");
            List<String> tagged = new ArrayList<>();
            // Each followed link is logged under tag "TAG" with the prefix "obtainUploadUrl-url=",
            // so all three links must appear in order and already tagged.
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
                if (item.msg.startsWith("obtainUploadUrl-url=")) {
                    tagged.add(item.msg.substring("obtainUploadUrl-url=".length()));
                }
            }
            assertEquals(Arrays.asList("http://www.app-host.example:8002/App/Home/index?p=1&platform=android-app",
                    "http://www.app-host.example:8002/App/Home/index?platform=android-app",
                    "http://www.app-host.example:8002/App/Home/index?p=2&platform=android-app"), tagged);
        }
        XWalkView first = main.findViewById(R.id.fm_walk_first);
        String asset = "http://www.app-host.example:8002/WeixinModule/AssetInfo/AssetForm?id=3";
        // An AssetForm link is not loaded in place: it opens NetActivity with the tagged url, and
        // the page keeps its previous url.
        first.followLink(asset);
        Intent net = shadowOf(main).getNextStartedActivity();
        assertStarted(NetActivity.class, net);
        assertEquals(asset + "&platform=android-app", net.getStringExtra("NetUrl"));
        assertEquals("http://www.app-host.example:8002/App/Home/index?p=2&platform=android-app", first.getUrl());
    }

    /**
     * Reads the text from the txtToast view of the custom toast layout, and gives null when no
     * toast has been shown.
     */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.txtToast)).getText().toString();
    }
}
