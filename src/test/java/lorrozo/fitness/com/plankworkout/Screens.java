/*
 * Static helpers the screen tests share, each a thin layer over Robolectric shadows of the main
 * looper, of activities and of MediaPlayer. strictPlayers registers a global create listener that
 * only affects players created after the call, so tests call it before building any screen.
 */
package lorrozo.fitness.com.plankworkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/**
 * What the screen tests do to a screen: let time pass, read rows and texts, press back. Media
 * players fail the test on a call in a state that allows none, such as start() after stop().
 */
final class Screens {

    static void strictPlayers() {
        // Set once MediaPlayer.create has prepared the player, before any timer tick uses it.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> new Handler(Looper.getMainLooper())
                .post(() -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT)));
    }

    /**
     * idle(0) runs only the tasks already due; larger values move the looper clock forward and run
     * whatever falls due in that span.
     */
    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static Intent next(Activity activity, Class<?> expected) {
        // Removes the intent from the shadow's queue; it is null when nothing was started, and
        // then the class check below throws.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View row(Activity activity, int listId, int position) {
        ListView list = activity.findViewById(listId);
        // A null convertView makes the adapter build a fresh row rather than hand back the one on
        // screen, and later clicks and reads go through that returned view.
        return list.getAdapter().getView(position, null, list);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void clickBack(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Clicks every direct ImageButton child, which is how the toolbar's navigation button is
        // reached; a toolbar with no navigation icon gets no click.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }
}
