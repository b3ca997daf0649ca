/*
 * Builds MainActivity, has the first tab's page call the Share bridge method, and checks the
 * dialog's four share buttons by id and label. It then clicks share_wx_friend and waits for the
 * XutilsUtil tag to log an error whose message starts with onError, while the dialog stays open.
 */
package djkj.fangjinbaoh5.fjbh5.base;

import static djkj.fangjinbaoh5.fjbh5.fragments.FourthFragmentTest.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;
import android.widget.Button;

import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void shareDialogAsksServer() throws Exception {
        MainActivity act = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted during startup, so that the view and its loaded URL are in place
        // before the lookups below.
        shadowOf(Looper.getMainLooper()).idle();
        XWalkView web = act.findViewById(R.id.fm_walk_first);
        assertTrue(web.getUrl().endsWith("test/JsToAndroidTest.html"));
        web.callJavascriptInterface("JsToAndroid", "Share");
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dlg.isShowing());
        int[] ids = {R.id.share_qq, R.id.share_qzone, R.id.share_wx_friend, R.id.share_wx_moments};
        String[] texts = {"QQ", "QQ空间", "微信好友", "微信朋友圈"};
        for (int i = 0; i < 4; i++) {
            assertEquals(texts[i], ((Button) dlg.findViewById(ids[i])).getText().toString());
        }
        dlg.findViewById(R.id.share_wx_friend).performClick();
        // waitFor idles the main looper and sleeps between checks, which gives the request made
        // off the main thread about ten seconds to fail and log.
        waitFor(() -> !ShadowLog.getLogsForTag("XutilsUtil").isEmpty());
        ShadowLog.LogItem log = ShadowLog.getLogsForTag("XutilsUtil").get(0);
        assertEquals(Log.ERROR, log.type);
        assertTrue(log.msg.startsWith("onError"));
        assertTrue(dlg.isShowing());
    }
}
