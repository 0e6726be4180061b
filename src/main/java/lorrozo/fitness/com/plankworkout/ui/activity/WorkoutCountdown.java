/*
 * Counts down one exercise of a DetailWorkout and works directly on that activity's fields. Each
 * tick advances the shared phase counter, updates the progress values and the timer text, and
 * either ticks or speaks the remaining seconds. When the last exercise finishes, it opens
 * EndWorkout with the total time and exercise count. Otherwise it moves currentIndex to the next
 * exercise and loads that exercise's picture, name and position.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.ads.AdHelper;

class WorkoutCountdown extends CountDownTimer {
     DetailWorkout workout;
    TextView timerView;
    WorkoutCountdown(DetailWorkout workout, long duration, long interval, TextView timer) {
        super(duration, interval);
        this.workout = workout;
        this.timerView = timer;
    }
    @Override
    public void onTick(long millisUntilFinished) {
        // phase is passed before the increment, so the first tick reports 0 together with the
        // activity's progressValue.
        workout.setProgressValues(workout.phase, workout.progressValue);
        workout.phase++;
        // Integer division truncates: 10900 ms left gives 10, the first value that is spoken.
        int second = (int)(millisUntilFinished/1000);
        // From ten seconds down, the tick is stopped, and not started again, and the number is
        // spoken.
        if(second >10) workout.tickPlayer.start();
        if(second <=10){
            workout.tickPlayer.stop();
            workout.speak(""+second);
        }
        // %02d pads to two digits: 7 seconds shows as 07 followed by two apostrophes.
        timerView.setText(String.format("%02d", second)+"''");
        }

    @Override
    public void onFinish() {
        workout.phase = 0;
        workout.setProgressValues(workout.phase, workout.progressValue);
        workout.exerciseTimer.cancel();
        // With 6 exercises, currentIndex 5 is the last one, because 5 + 1 equals the size.
        if(workout.currentIndex +1 == workout.workouts.size()){
            workout.exerciseTimer.cancel();
            workout.speak("Completed");
            Intent intent = new Intent(workout, EndWorkout.class);
            Bundle bundle = new Bundle();
            // total_time and total_exercises are the two extras EndWorkout receives, and finish()
            // removes this activity from the back stack.
            bundle.putInt("total_time",workout.totalTime());
            bundle.putInt("total_exercises",workout.workouts.size());
            intent.putExtras(bundle);
            workout.startActivity(intent);
            workout.finish();
        } else{
            workout.speak("next");
            // currentIndex moves first, so every lookup below reads the next exercise. This branch
            // starts no timer.
            workout.currentIndex++;
            workout.playImage.setVisibility(View.VISIBLE);
            workout.nextImage.setVisibility(View.GONE);
            AdHelper.setExerciseImage(workout.workouts.get(workout.currentIndex).getName(), workout.fullWorkoutImage);
            workout.readyTimerText.setText(workout.workouts.get(workout.currentIndex).getSeconds() + "''");
            workout.exerciseNameText.setText(AdHelper.getExerciseName(workout.workouts.get(workout.currentIndex).getName()));
            // The int sum is formed before the concatenation: index 0 of 4 shows "1/4".
            workout.numExerciseText.setText(workout.currentIndex+1+ "/" + workout.workouts.size());

            workout.beepPlayer.start();
        }
    }
}
