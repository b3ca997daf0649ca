/*
 * Robolectric checks of two screens. The WeChat entry screen turns a login reply into a
 * MainActivity start carrying the auth code, and closes whether the user accepted or cancelled.
 * The big-image screen's layout holds both gallery container views under their ids.
 */
package djkj.fangjinbaoh5.fjbh5;

import static djkj.fangjinbaoh5.fjbh5.StartTest.assertStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.CommentGalleryActivity;
import djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib.CommentGalleryFC;
import djkj.fangjinbaoh5.fjbh5.photos.ClickZoomView.frescozoomablelib.CommentGalleryFW;
import djkj.fangjinbaoh5.fjbh5.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void weChatLoginReplyOpensMainScreenWithTheCode() {
        // An OK auth reply passes its code to MainActivity in the "code" extra.
        WXEntryActivity entry = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp granted = new SendAuth.Resp();
        granted.errCode = BaseResp.ErrCode.ERR_OK;
        granted.code = "wx-code";
        entry.onResp(granted);
        Intent main = shadowOf(entry).getNextStartedActivity();
        assertStarted(MainActivity.class, main);
        assertEquals("wx-code", main.getStringExtra("code"));
        assertTrue(entry.isFinishing());

        WXEntryActivity cancelled = Robolectric.setupActivity(WXEntryActivity.class);
        SendAuth.Resp cancel = new SendAuth.Resp();
        // A user-cancelled reply starts nothing, but the entry screen still finishes.
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        cancelled.onResp(cancel);
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertTrue(cancelled.isFinishing());
    }

    @Test
    public void bigImageScreenShowsBothGalleries() {
        // Checks that the ids are bound to the two FrameLayout subclasses, not just to any view.
        CommentGalleryActivity gallery = Robolectric.setupActivity(CommentGalleryActivity.class);
        assertTrue(gallery.findViewById(R.id.comment_gallery_fw) instanceof CommentGalleryFW);
        assertTrue(gallery.findViewById(R.id.comment_gallery_fc) instanceof CommentGalleryFC);
    }
}
