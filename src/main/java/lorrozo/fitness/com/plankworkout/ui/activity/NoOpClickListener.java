package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

/**
 * A click listener that ignores taps; it keeps a WorkoutLevel reference that onClick never reads.
 */
class NoOpClickListener implements View.OnClickListener {
    final WorkoutLevel level;

    NoOpClickListener(WorkoutLevel level) {
        this.level = level;
    }

    @Override
    public void onClick(View view) {
    }
}
