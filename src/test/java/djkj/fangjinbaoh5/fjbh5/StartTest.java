package djkj.fangjinbaoh5.fjbh5;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import djkj.fangjinbaoh5.fjbh5.activitys.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void countdownRunsOutIntoMainScreen() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        Button button = (Button) splash.findViewById(R.id.btn_countdown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        System.out.println(button.getText());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
