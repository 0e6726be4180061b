/*
 * Runs the get-ready countdown of a DetailWorkout before its current exercise. Each tick advances
 * phase and sets the progress values. It then ticks or speaks the seconds, and installs a
 * WorkoutRestartListener on the exercise name so that a tap ends the countdown early. onFinish and
 * that listener do the same work: they cancel readyTimer, reset phase and the progress bar, show
 * the exercise at currentIndex, and play a fresh beep with the cue "Start workout".
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.AdHelper;

class WorkoutStartCountdown extends CountDownTimer {
    DetailWorkout workout;
    TextView timerView;

    WorkoutStartCountdown(DetailWorkout workout, long duration, long interval, TextView timer) {
        super(duration, interval);
        this.workout = workout;
        this.timerView = timer;
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onFinish(){
        workout.playImage.setVisibility(View.VISIBLE);
        workout.readyTimerText.setTextColor(R.color.color_background);
        workout.phase = 0;
        workout.setProgressValues(workout.phase, 5);
        AdHelper.setExerciseImage(workout.workouts.get(workout.currentIndex).getName(), workout.fullWorkoutImage);
        workout.readyTimerText.setText(workout.workouts.get(workout.currentIndex).getSeconds() + "''");
        workout.readyTimerText.setAnimation(null);
        workout.exerciseNameText.setText(AdHelper.getExerciseName(workout.workouts.get(workout.currentIndex).getName()));
        workout.numExerciseText.setText(workout.currentIndex+1+ "/" + workout.workouts.size());
        workout.readyTimer.cancel();
        workout.progressBar.setProgress(0);
        // A released player cannot play again, so a new one is created from R.raw.beep.
        workout.beepPlayer.release();
        workout.beepPlayer = MediaPlayer.create(workout, R.raw.beep);
        workout.beepPlayer.start();
        workout.speak("Start workout");

    }
    @Override
    public void onTick(long millisUntilFinished) {
        // phase is passed before its increment, so the ticks report 0, 1, 2 and so on, always
        // against 10.
        workout.setProgressValues(workout.phase, 10);
        workout.phase++;
        // Truncating division: 3999 ms left gives 3, which is spoken, and 4000 ms gives 4, which
        // ticks.
        int second = (int)(millisUntilFinished/1000);
        // "Ready to go" is spoken at nine seconds left. Below 4, each second is spoken and the
        // tick stopped, and not started again.
        if(second >=4) workout.tickPlayer.start();
        if(second == 9) workout.speak("Ready to go");
        if(second <4){
            workout.tickPlayer.stop();
            workout.speak(""+second);
        }
        // Each tick installs a new listener holding this timer, so a tap always reaches the same
        // DetailWorkout.
        workout.exerciseNameText.setOnClickListener(new WorkoutRestartListener(this));
        // % 60 keeps the seconds within a minute: 75 would show as 15, and values under 60 are
        // unchanged.
        int secondsInMinute = second %60;
        timerView.setAnimation(workout.translateAnimation);
        timerView.setText(String.format("%02d", secondsInMinute));
    }
}
