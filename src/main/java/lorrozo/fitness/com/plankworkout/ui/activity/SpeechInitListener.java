/*
 * When text-to-speech initialises, DetailChallenge logs its available languages and then sets up
 * the speaking language. The status value is not read.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.speech.tts.TextToSpeech;

class SpeechInitListener implements TextToSpeech.OnInitListener
{

    final DetailChallenge activity;

    SpeechInitListener(DetailChallenge detailchallenge)
    {
        activity = detailchallenge;
    }

    public void onInit(int status)
    {
        activity.logAvailableLanguages();
        activity.setupLanguage();
    }
}
