/*
 * When the text-to-speech engine finishes initialising, calls listLanguages and then
 * checkTtsLanguage on its DetailWorkout, whatever status value arrives.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.speech.tts.TextToSpeech;

class WorkoutTtsInitListener implements TextToSpeech.OnInitListener {
    final DetailWorkout workout;
    WorkoutTtsInitListener(DetailWorkout detailWorkout){
        this.workout = detailWorkout;
    }
    @Override
    public void onInit(int status) {
        workout.listLanguages();
        workout.checkTtsLanguage();
    }
}
