/*
 * Runs one workout session from the list in the launching intent. Entries with zero seconds are
 * dropped, and the rest are stepped through one at a time. Setup ends by starting a ten-second
 * ready countdown. The play button starts a countdown for the current exercise. The next button
 * moves currentIndex forward or, on the last entry, opens EndWorkout with the total seconds and
 * exercise count. Spoken prompts stay silent until checkTtsLanguage sets ttsAvailable. The volume
 * buttons mute or unmute five system streams, and onDestroy undoes a mute that is still on.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.speech.tts.TextToSpeech;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import app.ads.AdHelper;
import app.model.Workout;

public class DetailWorkout extends AppCompatActivity implements View.OnClickListener {
    /**
     * Starts false, so speak stays silent until checkTtsLanguage accepts a language.
     */
    private boolean ttsAvailable;
    TextToSpeech tts;
    /**
     * The full list from the intent, including zero-second entries; only loadWorkouts reads it.
     */
    ArrayList<Workout> allWorkouts;
    Toolbar toolbar;
    TextView numExerciseText, exerciseNameText, readyTimerText;
    ImageView fullWorkoutImage, nextImage, playImage, volOffImage, volOnImage;
    ProgressBar progressBar;
    /**
     * Indexes workouts, the filtered list, never allWorkouts.
     */
    int currentIndex = 0;
    private Animation fadeAnimation, scaleAnimation, rotateAnimation;
    MediaPlayer tickPlayer, beepPlayer;
    private AnimationSet animationSet;
    Animation translateAnimation;
    /**
     * Only entries whose seconds are nonzero; every index, count and total in this class refers to
     * this list.
     */
    ArrayList<Workout> workouts;
    /**
     * Set to 1 when an exercise countdown starts and back to 0 on next, where it is passed as the
     * bar's progress, so the bar empties between exercises.
     */
    int phase;
    CountDownTimer readyTimer, exerciseTimer;
    /**
     * 250 at first, used only as the initial secondary progress; startExerciseCountdown then
     * replaces it with the current exercise's seconds, which next uses as the bar's max.
     */
    int progressValue = 250;
    /**
     * Turns true when the first exercise countdown starts; onBackPressed reads it to know whether
     * exerciseTimer has been created.
     */
    boolean exerciseRunning;
    AdView adView;


    /**
     * QUEUE_FLUSH drops anything still being spoken, so each prompt replaces the previous one; a
     * fresh random UUID serves as the utterance id.
     */
    void speak(String text) {
        if (!ttsAvailable) return;
        String utteranceId = UUID.randomUUID().toString();
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * Sums seconds over the filtered list, e.g. exercises of 30, 45 and 60 seconds give 135; the
     * result goes to EndWorkout as total_time.
     */
    final int totalTime() {
        int total = 0;
        for (int i = 0; i < workouts.size(); i++) {
            total = total + workouts.get(i).getSeconds();
        }
        return total;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: initViews reads workouts.size(), so loadWorkouts must run first, and
        // startProgressAnimation uses progressBar, which initViews assigns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_workout);
        loadWorkouts();
        setupToolbar();
        initViews();
        startProgressAnimation();
    }

    private void startProgressAnimation() {
        // Rotates the bar -90 degrees about its centre; setFillAfter keeps the rotated pose after
        // the animation ends.
        RotateAnimation progressAnim = new RotateAnimation(0, -90,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        progressAnim.setFillAfter(true);
        progressBar.startAnimation(progressAnim);
        // At this point the secondary track is set to progressValue (250) and the primary progress
        // is 0.
        progressBar.setSecondaryProgress(progressValue);
        progressBar.setProgress(0);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        // The back icon hands the exit to WorkoutCancelListener.
        toolbar.setNavigationOnClickListener(new WorkoutCancelListener(this));
        toolbar.setTitle("Start Workouts");
    }

    private void initViews() {
        adView = (AdView) findViewById(R.id.adView);
        numExerciseText = (TextView) findViewById(R.id.txt_num_ex);
        exerciseNameText = (TextView) findViewById(R.id.txt_exercise_name);
        readyTimerText = (TextView) findViewById(R.id.txt_ready_timer);
        fullWorkoutImage = (ImageView) findViewById(R.id.img_full_workout);
        nextImage = (ImageView) findViewById(R.id.img_next);
        playImage = (ImageView) findViewById(R.id.img_play);
        volOffImage = (ImageView) findViewById(R.id.img_vol_off);
        volOnImage = (ImageView) findViewById(R.id.img_vol_on);
        progressBar = (ProgressBar) findViewById(R.id.view_progress_bar);

        // numExerciseText and fullWorkoutImage also route here, but onClick has no case for their
        // ids, so their taps reach the default branch.
        numExerciseText.setOnClickListener(this);
        fullWorkoutImage.setOnClickListener(this);
        playImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        volOnImage.setOnClickListener(this);
        volOffImage.setOnClickListener(this);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);


        // Passing true makes the four animations share the set's interpolator.
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(fadeAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(rotateAnimation);

        tickPlayer = MediaPlayer.create(this, R.raw.tick);
        beepPlayer = MediaPlayer.create(this, R.raw.beep);

        // Initialization is asynchronous; WorkoutTtsInitListener receives the result, and until
        // then speak does nothing because ttsAvailable is still false.
        tts = new TextToSpeech(getApplicationContext(), new WorkoutTtsInitListener(this));
        numExerciseText.setText(workouts.size() + "(Workouts)");
        // The ready countdown starts as part of screen creation, so it runs without any tap.
        startReadyCountdown(10, readyTimerText);
    }

    private void loadWorkouts() {
        // The launching intent must carry extras holding the list_workout array; without them,
        // these calls throw.
        Bundle bundle = getIntent().getExtras();
        workouts = new ArrayList<>();
        allWorkouts = bundle.getParcelableArrayList("list_workout");
        for (int i = 0; i < allWorkouts.size(); i++) {
            // Zero-second entries are skipped, e.g. seconds [30, 0, 45] leave two workouts.
            if (allWorkouts.get(i).getSeconds() != 0) {
                workouts.add(allWorkouts.get(i));
            }
        }
    }

    final void listLanguages() {
        Set<Locale> set = tts.getAvailableLanguages();
        if (set != null) {
            for (Locale locale : set) {
            }
        }
    }


    final void checkTtsLanguage() {
        Locale locale = getDefaultLocale();
        if (locale == null) {
            ttsAvailable = false;
        } else {
            // LANG_NOT_SUPPORTED and LANG_MISSING_DATA keep speech off; any other result, such as
            // LANG_AVAILABLE, turns it on.
            int result = tts.setLanguage(locale);
            switch (result) {
                case TextToSpeech.LANG_NOT_SUPPORTED:
                    ttsAvailable = false;
                    break;
                case TextToSpeech.LANG_MISSING_DATA:
                    ttsAvailable = false;
                    break;
                default:
                    ttsAvailable = true;
                    Locale defaultLocale = tts.getVoice().getLocale();
                    break;
            }
        }
    }


    private Locale getDefaultLocale() {
        return Locale.ENGLISH;
    }

    public void setProgressValues(int progress, int max) {
        // The max is set before the progress so that the new progress is measured against the new
        // max; the secondary track is filled to max as a full background.
        progressBar.setMax(max);
        progressBar.setSecondaryProgress(max);
        progressBar.setProgress(progress);
    }

    // Method to start the countdown before exercise
    public void startReadyCountdown(int time, TextView label) {
        // One extra second is added to the span, e.g. time 10 gives 11000 ms split into 1000 ms
        // ticks.
        int millisInFuture = time * 1000 + 1000;
        int countDownInterval = 1000;
        readyTimer = new WorkoutStartCountdown(this, millisInFuture, countDownInterval, label).start();
    }


    // Method to start the countdown for exercise
    public void startExerciseCountdown(int time, TextView label) {
        phase = 1;
        // Stores this exercise's seconds so next can use them as the bar's max; e.g. a 30-second
        // exercise gives 31000 ms below.
        progressValue = workouts.get(currentIndex).getSeconds();
        exerciseRunning = true;
        int millisInFuture = time * 1000 + 1000;
        int countDownInterval = 1000;
        exerciseTimer = new WorkoutCountdown(this, millisInFuture, countDownInterval, label).start();
    }

    //Method for muting volume
    public void muteVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // ADJUST_MUTE exists only from API 23 (M), so older releases use setStreamMute on the same
        // five streams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_MUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, true);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, true);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            audioManager.setStreamMute(AudioManager.STREAM_RING, true);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, true);
        }
    }

    //Method for unmuting volume
    public void unmuteVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Mirrors muteVolume on the same five streams, with ADJUST_UNMUTE from API 23 and
        // setStreamMute(false) below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            audioManager.adjustStreamVolume(AudioManager.STREAM_NOTIFICATION, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_ALARM, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_RING, AudioManager.ADJUST_UNMUTE, 0);
            audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);
        } else {
            audioManager.setStreamMute(AudioManager.STREAM_NOTIFICATION, false);
            audioManager.setStreamMute(AudioManager.STREAM_ALARM, false);
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            audioManager.setStreamMute(AudioManager.STREAM_RING, false);
            audioManager.setStreamMute(AudioManager.STREAM_SYSTEM, false);
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // handle exit from workout, we cancel on the go timers
        if (!exerciseRunning) {
            // readyTimer is created in initViews, so it exists here; exerciseTimer exists only
            // once an exercise has started.
            readyTimer.cancel();
        } else {
            readyTimer.cancel();
            exerciseTimer.cancel();
        }
        finish();
    }

    // Listener for buttons
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_next:
                // The running exercise countdown is stopped before the screen either leaves or
                // advances.
                exerciseTimer.cancel();
                // The last entry ends the session, e.g. with three workouts, currentIndex 2 gives
                // 3 == size.
                if (currentIndex + 1 == workouts.size()) {
                    exerciseTimer.cancel();
                    speak("Completed");
                    Intent intent = new Intent(this, EndWorkout.class);
                    Bundle bundle = new Bundle();
                    // These keys are the ones EndWorkout reads.
                    bundle.putInt("total_time", totalTime());
                    bundle.putInt("total_exercises", workouts.size());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                } else {
                    speak("next");
                    currentIndex++;
                    // The bar is reset to 0 out of the finished exercise's seconds, and the
                    // buttons swap back so that play starts the next one.
                    phase = 0;
                    setProgressValues(phase, progressValue);
                    playImage.setVisibility(View.VISIBLE);
                    nextImage.setVisibility(View.GONE);

                    // The image and display name are looked up through AdHelper using the
                    // workout's name.
                    AdHelper.setExerciseImage(workouts.get(currentIndex).getName(), fullWorkoutImage);
                    readyTimerText.setText(workouts.get(currentIndex).getSeconds() + "''");
                    exerciseNameText.setText(AdHelper.getExerciseName(workouts.get(currentIndex).getName()));
                    // The counter is 1-based, e.g. moving to the second of three entries shows
                    // 2/3.
                    numExerciseText.setText((currentIndex + 1) + "/" + workouts.size());
                }
                break;
            case R.id.img_play:
                playImage.setVisibility(View.GONE);
                nextImage.setVisibility(View.VISIBLE);
                speak(workouts.get(currentIndex).getSeconds() + " seconds start");
                // A new tick player is created each time an exercise starts, after the last one
                // is released.
                tickPlayer.release();
                tickPlayer = MediaPlayer.create(DetailWorkout.this, R.raw.tick);
                // The exercise countdown runs for the current entry's seconds and writes to the
                // same label as the ready countdown.
                startExerciseCountdown(workouts.get(currentIndex).getSeconds(), readyTimerText);
                break;
            case R.id.img_vol_off:
                // A visible vol_off icon marks the muted state; onDestroy uses this to decide
                // whether to unmute.
                volOffImage.setVisibility(View.GONE);
                volOnImage.setVisibility(View.VISIBLE);
                unmuteVolume();
                break;
            case R.id.img_vol_on:
                volOnImage.setVisibility(View.GONE);
                volOffImage.setVisibility(View.VISIBLE);
                muteVolume();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        // Any speech is stopped whenever the screen is paused. The engine is released in onDestroy,
        // so speech goes on after a resume.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Streams muted on this screen are unmuted when it goes away.
        if (tts != null) {
            tts.shutdown();
        }
        if (volOffImage.getVisibility() == View.VISIBLE) unmuteVolume();
        super.onDestroy();
    }

}
