/*
 * Click handler that finishes the Challenges activity passed to its constructor, closing that
 * screen.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class ChallengesCloseListener implements android.view.View.OnClickListener
{

    final Challenges activity;

    ChallengesCloseListener(Challenges challenges)
    {
        activity = challenges;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
