/*
 * Drives the fourth tab's Crosswalk view in MainActivity through these cases: reporting and
 * clearing the cache size, links that open other activities, dialing, and the update check against
 * an AppServer that serves a temporary release folder on port 8002. setUp writes a cache file
 * before the activity is built, so the size the page receives at startup already counts it.
 * tearDown stops any server that a test started. The static idle and waitFor helpers are also
 * imported by other tests.
 */
package djkj.fangjinbaoh5.fjbh5.fragments;

import static djkj.fangjinbaoh5.fjbh5.MainActivityTest.toastText;
import static djkj.fangjinbaoh5.fjbh5.StartTest.assertStarted;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import appserver.AppServer;
import djkj.fangjinbaoh5.fjbh5.MainActivity;
import djkj.fangjinbaoh5.fjbh5.R;
import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.activitys.PhotoActivity;
import djkj.fangjinbaoh5.fjbh5.gestureCipher.GestureVerifyActivity;
import djkj.fangjinbaoh5.fjbh5.services.DownLoadService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class FourthFragmentTest {
    /**
     * Every URL compared here starts with H, and MY is the page the fourth tab is expected to hold
     * when idle.
     */
    static final String H = "http://www.app-host.example:8002/";
    static final String MY = H + "WebAppModule/AppUserInfo/MyForm";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Application app = RuntimeEnvironment.getApplication();
    ActivityController<MainActivity> ac;
    MainActivity act;
    XWalkView web;
    AppServer server;
    /**
     * cached is written in setUp, and apk is refilled with random bytes by serve, so the
     * downloaded file can be compared byte for byte.
     */
    File cached;
    byte[] apk = new byte[3000];

    @Before
    public void setUp() throws Exception {
        cached = new File(app.getCacheDir(), "c.bin");
        // 4096 zero bytes, written before the activity starts, make the page's first size report
        // GetCacheValue('4KB').
        Files.write(cached.toPath(), new byte[4096]);
        ac = Robolectric.buildActivity(MainActivity.class).setup();
        act = ac.get();
        idle();
        web = act.findViewById(R.id.fm_walk_fourth);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks c, then idles the main looper and sleeps 20 ms, and repeats. The check at i = 500
     * that is still false fails with "timed out", so a condition has about ten seconds, during
     * which background threads run and their posted callbacks are delivered.
     */
    public static void waitFor(BooleanSupplier c) throws Exception {
        for (int i = 0; !c.getAsBoolean(); i++) {
            assertTrue("timed out", i < 500);
            idle();
            Thread.sleep(20);
        }
    }

    /**
     * Returns the most recent script the view ran; an empty list throws.
     */
    static String last(List<String> l) {
        return l.get(l.size() - 1);
    }

    @Test
    public void cacheSizeAndClear() throws Exception {
        assertEquals(MY, web.getUrl());
        assertEquals("GetCacheValue('4KB')", last(web.getScripts()));
        web.callJavascriptInterface("JsToAndroid", "ClearCache");
        idle();
        assertFalse(cached.exists());
        // Clearing deletes the files but keeps the cache directory itself, and the page is then
        // sent '0K'.
        assertTrue(app.getCacheDir().isDirectory());
        assertEquals("GetCacheValue('0K')", last(web.getScripts()));
        assertEquals("清除缓存成功", toastText());
    }

    @Test
    public void linksAndPhone() throws Exception {
        ShadowActivity sa = shadowOf(act);
        String money = H + "WebAppModule/AppAccountMoney/AccountMoneyDetailForm?id=7";
        String acc = H + "WebAppModule/AppUserInfo/MyAccountForm?id=7";
        // Each of these two links starts NetActivity with the link in the NetUrl extra. The
        // activity is paused and resumed before the next link is followed.
        for (String u : new String[]{H + "WebAppModule/AppUserInfo/MyTouchPassword", money}) {
            web.followLink(u);
            Intent i = sa.getNextStartedActivity();
            assertStarted(NetActivity.class, i);
            assertEquals(u, i.getStringExtra("NetUrl"));
            ac.pause().resume();
        }
        web.followLink(acc);
        Intent p = sa.getNextStartedActivity();
        assertStarted(PhotoActivity.class, p);
        assertEquals(acc, p.getStringExtra("NetUrl"));
        // After the first PhotoActivity launch, following the same links again is expected to
        // start nothing and to leave MY loaded.
        web.followLink(acc);
        web.followLink(money);
        assertNull(sa.getNextStartedActivity());
        assertEquals(MY, web.getUrl());
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, p).setup().get();
        assertEquals(acc, ((XWalkView) photo.findViewById(R.id.xwalk_net)).getUrl());

        // A login URL is loaded in place in the fourth tab's view instead of opening another
        // activity.
        String login = H + "App/Login/index";
        web.followLink(login);
        assertEquals(login, web.getUrl());
        web.callJavascriptInterface("JsToAndroid", "GestureVerify");
        assertStarted(GestureVerifyActivity.class, sa.getNextStartedActivity());
        web.followLink(MY);
        web.callJavascriptInterface("JsToAndroid", "CallPhone", "10086");
        Intent d = sa.getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, d.getAction());
        assertEquals("tel:10086", d.getDataString());
    }

    /**
     * Writes version.txt, notes.txt and a fresh random app.apk, starts the server on 8002 and asks
     * the page's upApp bridge method to check. The result arrives asynchronously, so callers must
     * use waitFor.
     */
    void serve(String version) throws Exception {
        File r = tmp.getRoot();
        new Random().nextBytes(apk);
        Files.write(new File(r, "version.txt").toPath(), version.getBytes("UTF-8"));
        Files.write(new File(r, "notes.txt").toPath(), "修复若干问题".getBytes("UTF-8"));
        Files.write(new File(r, "app.apk").toPath(), apk);
        server = new AppServer(8002, r);
        web.callJavascriptInterface("JsToAndroid", "upApp");
    }

    @Test
    public void upToDate() throws Exception {
        // The server trims the version, so the app receives "1.0". The test expects this to count
        // as current: it checks for the up-to-date toast and that no dialog appears.
        serve("1.0\n");
        waitFor(() -> "已是最新版本".equals(toastText()));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void newerVersionDownloadsWithPermission() throws Exception {
        // The first confirm runs without WRITE_EXTERNAL_STORAGE: it closes the dialog, shows
        // download_sd_code_no and starts no service. The second round grants the permission before
        // confirming.
        serve("2.0");
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复若干问题", ((TextView) dlg.findViewById(R.id.alert_tv_data)).getText().toString());
        dlg.findViewById(R.id.exit_ok).performClick();
        assertFalse(dlg.isShowing());
        assertEquals(act.getString(R.string.download_sd_code_no), toastText());
        assertNull(shadowOf(act).getNextStartedService());

        web.callJavascriptInterface("JsToAndroid", "upApp");
        // Waits for a new dialog instance; the dismissed one is still the latest until upApp shows
        // another.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != dlg);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.exit_ok).performClick();
        assertEquals(act.getString(R.string.download), toastText());
        Intent s = shadowOf(act).getNextStartedService();
        assertStarted(DownLoadService.class, s);
        assertEquals(H + "api/DocumentApi/GetApk", s.getStringExtra("downloadurl"));

        // Runs the download service by hand. It must save the served bytes as fjbh5.apk in the
        // external files folder, open them through the FileProvider authority with the
        // package-archive type, and then stop itself.
        DownLoadService svc = Robolectric.buildService(DownLoadService.class, s).create().startCommand(0, 1).get();
        Intent[] in = new Intent[1];
        waitFor(() -> (in[0] = shadowOf(svc).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, in[0].getAction());
        assertEquals("application/vnd.android.package-archive", in[0].getType());
        File saved = new File(app.getExternalFilesDir(null), "fjbh5.apk");
        assertEquals(FileProvider.getUriForFile(app, "djkj.fangjinbaoh5.fjbh5.provider", saved), in[0].getData());
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
        waitFor(() -> shadowOf(svc).isStoppedBySelf());
    }
}
