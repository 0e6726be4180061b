package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.CountDownTimer;
import android.view.View;

class WorkoutCancelListener implements View.OnClickListener {
    final DetailWorkout workout;
    WorkoutCancelListener(DetailWorkout workout) {
        this.workout = workout;
    }
    @Override
    public void onClick(View v) {
        CountDownTimer cancel;
        // Before the exercise runs, only readyTimer is cancelled. Afterwards both timers are
        // cancelled before the screen closes.
        if (!workout.exerciseRunning) {
            cancel = workout.readyTimer;
        }else{
            workout.readyTimer.cancel();
            cancel = workout.exerciseTimer;
        }
        cancel.cancel();
        workout.finish();
    }

}
