/*
 * Runs the get-ready countdown of a DetailChallenge before its current exercise. Each tick
 * advances phase and updates the progress bar. It then plays a tick or speaks the seconds, and
 * installs a ChallengeRestartListener on the exercise name so that a tap cuts the countdown short.
 * onFinish and that listener do the same work: they cancel readyTimer, reset phase and the
 * progress bar, show the exercise at exerciseIndex, and play a fresh beep with the spoken cue
 * "Start workout".
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.AdHelper;

class ChallengeStartCountdown extends CountDownTimer {
    DetailChallenge challenge;
    TextView timerView;
    ChallengeStartCountdown(DetailChallenge challenge, long start, long interval, TextView timer) {
        super(start, interval);
        this.challenge = challenge;
        this.timerView= timer;
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void onFinish(){
        challenge.playImage.setVisibility(View.VISIBLE);
        challenge.readyTimerText.setTextColor(R.color.color_background);
        challenge.phase = 0;
        challenge.setProgressBar(challenge.phase, 5);
        AdHelper.setExerciseImage(challenge.exercises.get(challenge.exerciseIndex).getName(), challenge.fullWorkoutImage);
        challenge.readyTimerText.setText(challenge.exercises.get(challenge.exerciseIndex).getSeconds() + "''");
        challenge.readyTimerText.setAnimation(null);
        challenge.exerciseNameText.setText(AdHelper.getExerciseName(challenge.exercises.get(challenge.exerciseIndex).getName()));
        challenge.exerciseNumText.setText(challenge.exerciseIndex+1+ "/" + challenge.exercises.size());
        challenge.readyTimer.cancel();
        challenge.progressBar.setProgress(0);
        // A released player cannot start again, so a new one is created from R.raw.beep.
        challenge.beepPlayer.release();
        challenge.beepPlayer = MediaPlayer.create(challenge, R.raw.beep);
        challenge.beepPlayer.start();
        challenge.speak("Start workout");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // phase is reported before its increment, so the ticks pass 0, 1, 2 and so on, always with
        // 10 as the second argument.
        challenge.setProgressBar(challenge.phase, 10);
        challenge.phase++;
        // Truncating division: 3999 ms left gives 3, which is spoken, while 4000 ms gives 4, which
        // ticks.
        int second = (int)(millisUntilFinished/1000);
        // "Ready to go" is spoken when nine whole seconds remain. Below 4, each second is spoken
        // and the tick stopped, and not started again.
        if(second >=4) challenge.tickPlayer.start();
        if(second == 9) challenge.speak("Ready to go");
        if(second <4){
            challenge.tickPlayer.stop();
            challenge.speak(""+second);
        }
        // A new listener is installed on every tick. Each one holds this timer and so reaches the
        // same DetailChallenge.
        challenge.exerciseNameText.setOnClickListener(new ChallengeRestartListener(this));
        // % 60 keeps only the seconds within a minute: 75 would show as 15, and counts under 60
        // are unchanged.
        int secondsInMinute = second %60;
        timerView.setAnimation(challenge.translateAnimation);
        timerView.setText(String.format("%02d", secondsInMinute));
    }
}
