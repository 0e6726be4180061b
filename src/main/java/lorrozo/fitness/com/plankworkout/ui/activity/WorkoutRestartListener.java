/*
 * Handles a tap on the exercise name during a workout's start countdown and ends that countdown
 * early. Through the WorkoutStartCountdown it holds, it reaches the DetailWorkout and repeats that
 * timer's onFinish. It shows the exercise at currentIndex, cancels readyTimer, resets phase and
 * the progress bar, then plays the beep and speaks "Start workout".
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.View;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.AdHelper;

class WorkoutRestartListener implements View.OnClickListener {
     WorkoutStartCountdown timer;
    WorkoutRestartListener(WorkoutStartCountdown timer){
        this.timer =timer;
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        timer.workout.playImage.setVisibility(View.VISIBLE);
        timer.workout.readyTimerText.setTextColor(R.color.color_background);
        timer.workout.phase = 0;
        timer.workout.setProgressValues(timer.workout.phase, 5);
        AdHelper.setExerciseImage(timer.workout.workouts.get(timer.workout.currentIndex).getName(), timer.workout.fullWorkoutImage);
        timer.workout.readyTimerText.setText(timer.workout.workouts.get(timer.workout.currentIndex).getSeconds() + "''");
        timer.workout.readyTimerText.setAnimation(null);
        timer.workout.exerciseNameText.setText(AdHelper.getExerciseName(timer.workout.workouts.get(timer.workout.currentIndex).getName()));
        timer.workout.numExerciseText.setText(timer.workout.currentIndex+1+ "/" + timer.workout.workouts.size());
        timer.workout.readyTimer.cancel();
        timer.workout.progressBar.setProgress(0);
        // A released MediaPlayer cannot be started again, so a new one is built from R.raw.beep
        // first.
        timer.workout.beepPlayer.release();
        timer.workout.beepPlayer = MediaPlayer.create(timer.workout, R.raw.beep);
        timer.workout.beepPlayer.start();
        timer.workout.speak("Start workout");
    }
}
