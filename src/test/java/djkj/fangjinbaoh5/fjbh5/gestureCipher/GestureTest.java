/*
 * Tests the gesture password screens by dispatching touch strokes over a 3x3 grid. It covers
 * setting a pattern from a NetActivity page and handing it back to the page script, restarting
 * after a mismatch, and verifying against a stored pattern. It also checks NetActivity's back key
 * and the platform query parameter that its links get.
 */
package djkj.fangjinbaoh5.fjbh5.gestureCipher;

import static djkj.fangjinbaoh5.fjbh5.MainActivityTest.toastText;
import static djkj.fangjinbaoh5.fjbh5.StartTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.TextH5;
import djkj.fangjinbaoh5.fjbh5.activitys.LoginActivity;
import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.gestureCipher.common.Constants;
import djkj.fangjinbaoh5.fjbh5.utils.AppConstants;
import djkj.fangjinbaoh5.fjbh5.utils.SPConstant;
import djkj.fangjinbaoh5.fjbh5.utils.SPUtils;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class GestureTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Cell size c is a third of the view's shorter side, and digit i stands for the cell in row
     * i/3 and column i%3, touched at its centre. For "0124" on a 300 px square, c = 100, giving
     * DOWN(50,50), MOVE(150,50), MOVE(250,50), MOVE(150,150) and UP(150,150); the UP repeats the
     * last cell. An empty pattern throws.
     */
    private static void draw(Activity a, String p) {
        View v = a.findViewById(R.id.gesture_pattern);
        float c = Math.min(v.getWidth(), v.getHeight()) / 3f;
        for (int k = 0; k <= p.length(); k++) {
            int i = p.charAt(Math.min(k, p.length() - 1)) - '0';
            int act = k == 0 ? MotionEvent.ACTION_DOWN
                    : k == p.length() ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            v.dispatchTouchEvent(MotionEvent.obtain(0, k, act, c * (i % 3 + .5f), c * (i / 3 + .5f), 0));
        }
    }

    private NetActivity net(String url) {
        return Robolectric.buildActivity(NetActivity.class,
                new Intent(ctx, NetActivity.class).putExtra("NetUrl", url)).setup().get();
    }

    @Test
    public void gestureSetReachesPage() throws Exception {
        NetActivity a = net("http://app.example:8002/WebAppModule/AppUserInfo/MyTouchPassword");
        XWalkView w = a.findViewById(R.id.xwalk_net);
        w.callJavascriptInterface("JsToAndroid", "GestureEdit");
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        // The first stroke only asks for confirmation. The identical second stroke finishes with
        // result code 4 and mFirstPassword, and stores the pattern under SPConstant.GESTURE.
        assertEquals(5008, r.requestCode);
        GestureEditActivity e = Robolectric.buildActivity(GestureEditActivity.class, r.intent).setup().get();
        draw(e, "0124");
        assertFalse(e.isFinishing());
        draw(e, "0124");
        assertTrue(e.isFinishing());
        assertEquals(4, shadowOf(e).getResultCode());
        Intent data = shadowOf(e).getResultIntent();
        assertEquals("0124", data.getStringExtra("mFirstPassword"));
        assertEquals("0124", SPUtils.getInstance(ctx).getParameter(SPConstant.GESTURE));
        // NetActivity passes the pattern to its page in single quotes, while TextH5 uses double
        // quotes; both forms are asserted.
        shadowOf(a).receiveResult(r.intent, 4, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(w.getScripts().contains("Android_setTouchPwdCallback('0124')"));

        TextH5 h = Robolectric.buildActivity(TextH5.class).setup().get();
        h.onActivityResult(5008, 4, data);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((XWalkView) h.findViewById(R.id.xwalk_net)).getScripts()
                .contains("Android_setTouchPwdCallback(\"0124\")"));
    }

    /**
     * After a mismatch the next stroke is taken as a new first entry, so "3678" needs two more
     * strokes before the activity finishes.
     */
    @Test
    public void editMismatchStartsOver() {
        GestureEditActivity e = Robolectric.buildActivity(GestureEditActivity.class).setup().get();
        draw(e, "0124");
        draw(e, "3678");
        assertFalse(e.isFinishing());
        assertEquals("与上一次绘制不一致，请重新设置", toastText());
        draw(e, "3678");
        assertFalse(e.isFinishing());
        draw(e, "3678");
        assertTrue(e.isFinishing());
        assertEquals("3678", shadowOf(e).getResultIntent().getStringExtra("mFirstPassword"));
    }

    @Test
    public void backKey() {
        // Back on the account money page starts MainActivity with AppButtomType 4 and finishes. On
        // MyForm it neither starts anything nor finishes.
        NetActivity a = net("http://app.example:8002/WebAppModule/AppAccountMoney/AccountMoneyDetailForm");
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertStarted(MainActivity.class, i);
        assertEquals(4, i.getIntExtra("AppButtomType", 0));
        assertTrue(a.isFinishing());

        NetActivity b = net("http://app.example:8002/WebAppModule/AppUserInfo/MyForm");
        b.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertNull(shadowOf(b).getNextStartedActivity());
        assertFalse(b.isFinishing());

        // create() alone skips onPostCreate, where the stub XWalkActivity calls onXWalkReady. Back
        // must still be reported as handled before the view is ready.
        NetActivity early = Robolectric.buildActivity(NetActivity.class, new Intent(ctx, NetActivity.class)).create().get();
        assertTrue(early.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void netPageTagsItsLinks() {
        // The parameter is appended with ? when the link has no query and with & when it already
        // has one.
        XWalkView w = net("http://app.example:8002/WebAppModule/AppUserInfo/MyForm").findViewById(R.id.xwalk_net);
        w.followLink("http://app.example:8002/App/MyList/MyList");
        assertEquals("http://app.example:8002/App/MyList/MyList?platform=android-app", w.getUrl());
        w.followLink("http://app.example:8002/App/MyList/MyList?p=2");
        assertEquals("http://app.example:8002/App/MyList/MyList?p=2&platform=android-app", w.getUrl());
    }

    @Test
    public void verify() throws Exception {
        SPUtils.getInstance(ctx).saveOnlyParameters(SPConstant.GESTURE, "0124");
        LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
        XWalkView page = l.findViewById(R.id.walk_login);
        assertEquals(AppConstants.Url_JsToAndroidTest_Html, page.getUrl());
        page.followLink("http://app.example:8002/App/Login/index");
        assertEquals("http://app.example:8002/App/Login/index?platform=android-app", page.getUrl());
        page.callJavascriptInterface("JsToAndroid", "GestureVerify");
        GestureVerifyActivity v = Robolectric.buildActivity(GestureVerifyActivity.class,
                shadowOf(l).getNextStartedActivity()).setup().get();
        draw(v, "0125");
        assertFalse(v.isFinishing());
        assertEquals("手势密码错误，请重新绘制", toastText());
        Field f = GesturePatternView.class.getDeclaredField("states");
        f.setAccessible(true);
        // Reads the view's private per-cell states through reflection. After the wrong "0125"
        // stroke, exactly cells 0, 1, 2 and 5 must be marked wrong.
        int[] s = (int[]) f.get(v.findViewById(R.id.gesture_pattern));
        for (int i = 0; i < 9; i++) {
            assertEquals(i < 3 || i == 5 ? Constants.POINT_STATE_WRONG : Constants.POINT_STATE_NORMAL, s[i]);
        }
        draw(v, "0124");
        assertTrue(v.isFinishing());
    }
}
