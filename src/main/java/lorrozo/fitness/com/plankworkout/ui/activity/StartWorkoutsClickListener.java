/*
 * Opens Workouts from the WorkoutLevel screen, passing its current selection under the realpos
 * extra.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.view.View;

class StartWorkoutsClickListener implements View.OnClickListener {
    final WorkoutLevel level;

    StartWorkoutsClickListener(WorkoutLevel level) {
        this.level = level;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(level, Workouts.class);
        // selectedLevel is kept by WorkoutLevelPageListener within 0 to levelTitles.length - 1.
        intent.putExtra("realpos", level.selectedLevel);
        level.startActivity(intent);
    }
}
