/*
 * Walks the app's start in Robolectric and prints what a user would see instead of asserting. It
 * builds the launcher's SplashActivity, lets time pass until the countdown starts MainActivity,
 * and builds that screen from the started intent. It then prints the chosen tab and the url that
 * each tab's web view loads.
 */
package djkj.fangjinbaoh5.fjbh5;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import djkj.fangjinbaoh5.fjbh5.activitys.SplashActivity;
import djkj.fangjinbaoh5.fjbh5.base.App;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xwalk.core.XWalkView;

/**
 * The app's start in Robolectric, its host here (README: mvn -q test -Dtest=AppStart). An example, not a test:
 * the test command does not run it. It prints what shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        // Resolves the launcher activity that the manifest declares, so this is the intent the
        // home screen would send.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        System.out.println("Application: " + App.getInstance().getClass().getName());
        System.out.println("Launcher: " + splash.getClass().getSimpleName() + ", button "
                + ((Button) splash.findViewById(R.id.btn_countdown)).getText());
        // Five seconds of main-looper time run out the countdown, and the splash's started intent
        // is then picked up and built by hand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idles again so work posted by the main screen runs before its views are read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Countdown run out, screen reached: " + main.getClass().getSimpleName());
        int tab = ((ViewPager) main.findViewById(R.id.container)).getCurrentItem();
        // Labels and pages are listed in pager order, so the current item indexes its own label
        // and page.
        int[] words = {R.id.tv_home, R.id.tv_financial, R.id.tv_assistant, R.id.tv_personal};
        System.out.println("Tab chosen: " + (tab + 1) + " " + ((TextView) main.findViewById(words[tab])).getText());
        int[] pages = {R.id.fm_walk_first, R.id.fm_walk_second, R.id.fm_walk_third, R.id.fm_walk_fourth};
        for (int i = 0; i < pages.length; i++) {
            System.out.println("Tab " + (i + 1) + " " + ((TextView) main.findViewById(words[i])).getText()
                    + " web view loads: " + ((XWalkView) main.findViewById(pages[i])).getUrl());
        }
    }
}
