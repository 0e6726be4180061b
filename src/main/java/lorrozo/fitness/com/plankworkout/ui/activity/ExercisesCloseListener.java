/*
 * Closes the Exercises activity it holds through finish() on each click of the attached view.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class ExercisesCloseListener implements View.OnClickListener {
    final Exercises exercises;
    ExercisesCloseListener(Exercises ex){
        this.exercises = ex;
    }
    @Override
    public void onClick(View v) {
        exercises.finish();
    }
}
