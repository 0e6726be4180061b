/*
 * Keeps the MainActivity it was built for and, on any click, starts ChallengeLevel from it with an
 * explicit intent. HomeTest expects the layout_calender tile to do this.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Home screen tile that opens ChallengeLevel.
 */
class ChallengeLevelClickListener implements View.OnClickListener {
    final MainActivity activity;

    ChallengeLevelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, ChallengeLevel.class));
    }
}
