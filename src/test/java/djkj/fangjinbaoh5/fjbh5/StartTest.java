package djkj.fangjinbaoh5.fjbh5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.Button;

import djkj.fangjinbaoh5.fjbh5.activitys.NetActivity;
import djkj.fangjinbaoh5.fjbh5.activitys.SplashActivity;
import djkj.fangjinbaoh5.fjbh5.base.App;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xwalk.core.XWalkView;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Base of the pages that shared links open; the link's type and id pick the path under it.
     */
    private static final String PAGE = "http://app.example:8002/WebAppModule/";

    @Test
    public void launcherSplashCountsDownIntoMainScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Button button = splash.findViewById(R.id.btn_countdown);
        // After 1.5 s the button shows 3 seconds left and nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("跳过3", button.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Skipping starts MainActivity at once, and the next 4 s start nothing more, so the
        // countdown does not launch a second time.
        button.performClick();
        assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());

        // A fresh splash left alone reaches MainActivity within 5 s.
        SplashActivity waited = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertStarted(MainActivity.class, shadowOf(waited).getNextStartedActivity());
    }

    @Test
    public void sharedLinkOpensItsPageFromTheMainScreen() {
        // Type T maps to CrowdFundingInfoForm and type H to TransferMarketInfoForm, with the id
        // appended as a path segment. An unknown type opens nothing.
        assertEquals(PAGE + "AppCrowdFundingInfo/CrowdFundingInfoForm/7", openLink("type=T&id=7"));
        assertEquals(PAGE + "AppTransferMarketInfo/TransferMarketInfoForm/9", openLink("type=H&id=9"));
        assertNull(openLink("type=X&id=7"));
    }

    /** Follows a VIEW link through the splash and the main screen; gives the url NetActivity loads, if one opens. */
    private String openLink(String query) {
        // A browsable VIEW intent on the fjbh5 scheme, which the manifest must route to
        // SplashActivity.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("fjbh5://open?" + query)).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(view, 0).activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // With a link, the splash starts MainActivity immediately, and its countdown then starts
        // nothing more.
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertStarted(MainActivity.class, toMain);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(splash).getNextStartedActivity());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // By the time setup returns, the main screen has already taken and cleared the link url
        // from App.
        assertNull(App.getInstance().openUrl);
        Intent toNet = shadowOf(main).getNextStartedActivity();
        // No NetActivity start means the link's type was not recognised.
        if (toNet == null) {
            return null;
        }
        assertStarted(NetActivity.class, toNet);
        NetActivity net = Robolectric.buildActivity(NetActivity.class, toNet).setup().get();
        return ((XWalkView) net.findViewById(R.id.xwalk_net)).getUrl();
    }

    /**
     * Compares the target class name of the intent's component, so a null intent throws
     * NullPointerException rather than failing the assertion.
     */
    public static void assertStarted(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }
}
