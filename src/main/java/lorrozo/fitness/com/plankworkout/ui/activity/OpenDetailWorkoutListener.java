/*
 * Starts DetailWorkout with the workout list and finishes Workouts, but only when at least two
 * workouts have seconds above zero. Otherwise it shows a toast and stays on the screen.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

class OpenDetailWorkoutListener implements View.OnClickListener{

    final Workouts activity;

    OpenDetailWorkoutListener(Workouts workouts)
    {
        activity = workouts;
    }

    public void onClick(View view)
    {
        // A list with only one timed workout fails this check. For example, seconds 0, 0, 40 gives
        // a count of 1.
        if(activity.hasEnoughSelected()) {
            Intent intent = new Intent(activity, DetailWorkout.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("list_workout", activity.workouts);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            activity.finish();
        }else{
            Toast.makeText(activity,"You must select at least 2 exercises",Toast.LENGTH_SHORT).show();
        }
    }
}
