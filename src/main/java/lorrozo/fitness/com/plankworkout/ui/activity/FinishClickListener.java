/*
 * A click listener that closes the WorkoutLevel screen it was built with.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final WorkoutLevel level;

    FinishClickListener(WorkoutLevel level) {
        this.level = level;
    }

    @Override
    public void onClick(View view) {
        this.level.finish();
    }
}
