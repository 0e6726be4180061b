/*
 * Closes the EndWorkout it holds by calling finish() on it each time the attached view is clicked.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class EndWorkoutCloseListener implements View.OnClickListener {
    final EndWorkout workout;
    EndWorkoutCloseListener(EndWorkout workout) {
        this.workout = workout;
    }
    @Override
    public void onClick(View v) {
        workout.finish();
    }
}
