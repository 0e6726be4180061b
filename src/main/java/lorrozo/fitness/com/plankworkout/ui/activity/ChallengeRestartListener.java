/*
 * Handles a tap on the exercise name while a challenge's start countdown runs, and ends that
 * countdown early. Through the ChallengeStartCountdown it holds, it reaches the DetailChallenge
 * and repeats the steps of that timer's onFinish. It shows the exercise at exerciseIndex, cancels
 * readyTimer, resets phase and the progress bar, plays the beep and speaks "Start workout".
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.view.View;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.AdHelper;

class ChallengeRestartListener implements View.OnClickListener {
    ChallengeStartCountdown timer;
    ChallengeRestartListener(ChallengeStartCountdown timer){
        this.timer = timer;
    }
    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        timer.challenge.playImage.setVisibility(View.VISIBLE);
        timer.challenge.readyTimerText.setTextColor(R.color.color_background);
        timer.challenge.phase = 0;
        timer.challenge.setProgressBar(timer.challenge.phase, 5);
        AdHelper.setExerciseImage(timer.challenge.exercises.get(timer.challenge.exerciseIndex).getName(), timer.challenge.fullWorkoutImage);
        timer.challenge.readyTimerText.setText(timer.challenge.exercises.get(timer.challenge.exerciseIndex).getSeconds() + "''");
        timer.challenge.readyTimerText.setAnimation(null);
        timer.challenge.exerciseNameText.setText(AdHelper.getExerciseName(timer.challenge.exercises.get(timer.challenge.exerciseIndex).getName()));
        timer.challenge.exerciseNumText.setText(timer.challenge.exerciseIndex+1+ "/" + timer.challenge.exercises.size());
        timer.challenge.readyTimer.cancel();
        timer.challenge.progressBar.setProgress(0);
        // A released MediaPlayer cannot play again, so a new one is created from R.raw.beep before
        // start is called.
        timer.challenge.beepPlayer.release();
        timer.challenge.beepPlayer = MediaPlayer.create(timer.challenge, R.raw.beep);
        timer.challenge.beepPlayer.start();
        timer.challenge.speak("Start workout");
    }
}
