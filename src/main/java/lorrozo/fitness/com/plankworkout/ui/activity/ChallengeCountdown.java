/*
 * Counts down one exercise of a DetailChallenge and reads and writes that activity's fields
 * directly. Each tick advances the shared phase counter, updates the progress bar and the timer
 * text, and either plays the tick sound or speaks the remaining seconds. On finish it has two
 * outcomes. If the last exercise is done, it opens EndChallenge with the totals. Otherwise it
 * moves exerciseIndex on and loads the next exercise's picture, name and position.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.ads.AdHelper;

class ChallengeCountdown extends CountDownTimer {

   DetailChallenge challenge;
   TextView timerView;
    /**
     * duration and interval go to CountDownTimer in milliseconds; timer is the TextView that shows
     * the remaining seconds.
     */
    ChallengeCountdown(DetailChallenge challenge, long duration, long interval, TextView timer) {
        super(duration, interval);
        this.challenge =challenge;
        this.timerView=timer;
    }
    @Override
    public void onFinish(){
        // phase goes back to 0 before it is passed on, so the ticks of the next countdown count up
        // from 0 again.
        challenge.phase = 0;
        challenge.setProgressBar(challenge.phase, challenge.duration);
        challenge.workoutTimer.cancel();
        // The last exercise is reached when exerciseIndex + 1 equals the list size: with 5
        // exercises, index 4 ends the challenge.
        if(challenge.exerciseIndex + 1 == challenge.exercises.size()){
            challenge.workoutTimer.cancel();
            challenge.speak("Completed");
            Intent intent = new Intent(challenge, EndChallenge.class);
            Bundle bundle = new Bundle();
            // EndChallenge receives these four extras, and finish() takes this activity off the
            // back stack.
            bundle.putInt("level_id",challenge.levelId);
            bundle.putInt("day_id",challenge.dayId);
            bundle.putInt("total_time",challenge.getTotalDuration());
            bundle.putInt("total_exercises",challenge.exercises.size());
            intent.putExtras(bundle);
            challenge.startActivity(intent);
            challenge.finish();
        } else{
            challenge.speak("next");
            // The index moves before the views are filled, so every lookup below reads the next
            // exercise. This branch starts no timer.
            challenge.exerciseIndex++;

            challenge.playImage.setVisibility(View.VISIBLE);
            challenge.nextImage.setVisibility(View.GONE);
            AdHelper.setExerciseImage(challenge.exercises.get(challenge.exerciseIndex).getName(), challenge.fullWorkoutImage);
            challenge.readyTimerText.setText(challenge.exercises.get(challenge.exerciseIndex).getSeconds() + "''");
            challenge.exerciseNameText.setText(AdHelper.getExerciseName(challenge.exercises.get(challenge.exerciseIndex).getName()));
            // The int addition runs before the string concatenation: index 2 of 5 exercises shows
            // "3/5".
            challenge.exerciseNumText.setText(challenge.exerciseIndex+1+ "/" + challenge.exercises.size());
            challenge.beepPlayer.start();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // phase is passed before it is incremented, so the first tick reports 0, the second 1, and
        // so on.
        challenge.setProgressBar(challenge.phase, challenge.duration);
        challenge.phase++;
        // Integer division truncates: 10900 ms left gives 10, which already falls in the spoken
        // range.
        int second = (int)(millisUntilFinished/1000);
        // From ten seconds down, the tick sound is stopped, and not started again, and the number
        // is spoken instead.
        if(second >10) challenge.tickPlayer.start();
        if(second <=10)
        {
            challenge.tickPlayer.stop();
            challenge.speak(""+second);
        }
        // %02d pads to two digits, so 7 seconds shows as 07 followed by two apostrophes.
        timerView.setText(String.format("%02d", second)+"''");
    }
}
