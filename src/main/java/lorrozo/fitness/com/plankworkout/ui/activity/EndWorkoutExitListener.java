/*
 * Calls finish() on its EndWorkout on every click, so the attached view closes that screen.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class EndWorkoutExitListener implements View.OnClickListener {
    final EndWorkout workout;
    EndWorkoutExitListener(EndWorkout workout){
        this.workout = workout;
    }
    @Override
    public void onClick(View v) {
        workout.finish();
    }
}
