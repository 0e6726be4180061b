/*
 * Closes the ChallengeLevel screen on click by calling finish on the activity it was built with.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class ChallengeLevelCloseListener implements android.view.View.OnClickListener
{

    final ChallengeLevel activity;

    ChallengeLevelCloseListener(ChallengeLevel challengelevel)
    {
        activity = challengelevel;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
