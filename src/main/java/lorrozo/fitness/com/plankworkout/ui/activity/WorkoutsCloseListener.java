/*
 * Navigation handler set on the Workouts toolbar. A tap finishes that activity.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class WorkoutsCloseListener implements android.view.View.OnClickListener
{

    final Workouts activity;

    WorkoutsCloseListener(Workouts workouts)
    {
        activity = workouts;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
