/*
 * Stops DetailChallenge's timers and closes the activity. The ready timer is always cancelled, and
 * the workout timer is cancelled only once the exercise has started.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class StopTimerClickListener implements android.view.View.OnClickListener
{

    final DetailChallenge activity;

    StopTimerClickListener(DetailChallenge detailchallenge)
    {
        activity = detailchallenge;
    }

    public void onClick(View view)
    {
        
        if(!activity.exerciseStarted)
            activity.readyTimer.cancel();
        else {
            activity.readyTimer.cancel();
            activity.workoutTimer.cancel();
        }
        activity.finish();
    }
}
