/*
 * Opens the Day screen for the level currently chosen on ChallengeLevel, sending selectedLevel as
 * the realpos extra.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.view.View;

class OpenDayClickListener implements android.view.View.OnClickListener
{

    final ChallengeLevel activity;

    OpenDayClickListener(ChallengeLevel challengelevel)
    {
        activity = challengelevel;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, Day.class);
        intent.putExtra("realpos", activity.selectedLevel);
        activity.startActivity(intent);
    }
}
