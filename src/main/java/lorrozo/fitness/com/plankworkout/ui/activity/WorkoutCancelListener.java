/*
 * On click, stops the DetailWorkout's timers and closes it: readyTimer is cancelled in both
 * branches, exerciseTimer only while exerciseRunning is true, and finish() comes last.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class WorkoutCancelListener implements View.OnClickListener {
    final DetailWorkout workout;
    WorkoutCancelListener(DetailWorkout workout) {
        this.workout = workout;
    }
    @Override
    public void onClick(View v) {
        if (!workout.exerciseRunning) {
            workout.readyTimer.cancel();
        }else{
            workout.readyTimer.cancel();
            workout.exerciseTimer.cancel();
        }
        workout.finish();
    }

}
