/*
 * Follows the app's start path, but each screen is built by Robolectric from the intent the
 * previous one started, so the test itself carries control from the splash screen to the main
 * screen. The main looper's clock only moves when the test moves it, and that is what lets the
 * splash screen's delayed work run.
 */
package lorrozo.fitness.com.plankworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import lorrozo.fitness.com.plankworkout.ui.activity.MainActivity;
import lorrozo.fitness.com.plankworkout.ui.activity.SplashActivity;

/**
 * Starts the app from the manifest's launcher entry, lets the splash screen's check run and
 * prints the screen that comes up with its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensMainAfterSplashCheck() throws Exception {
        // Null if the manifest declares no launcher activity for this package, and then the next
        // line throws.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("lorrozo.fitness.com.plankworkout");
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        // The class is loaded by the name the manifest gives, and setup takes the activity through
        // create, start and resume.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        // The splash screen's posted work must fall due within these three seconds of looper time,
        // or no next intent is found.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        StringBuilder texts = new StringBuilder();
        collectTexts(main.getWindow().getDecorView(), texts);
        System.out.println("Screen: " + main.getClass().getName() + texts);
        assertEquals("Plank Workout", ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
    }

    static void collectTexts(View view, StringBuilder texts) {
        // Button is a TextView subclass, so labels of visible buttons are collected too; isShown
        // drops views that are hidden themselves or through an ancestor.
        if (view instanceof TextView && view.isShown()) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
