/*
 * Runs one day's workout as a sequence of timed exercises. loadExtras takes the day, level and
 * workout list from the intent and keeps the entries with nonzero seconds; setupViews binds the
 * views, loads the tick and beep sounds, starts text-to-speech and starts a 10-second ready
 * countdown. Each play tap starts a ChallengeCountdown for the current exercise. Each next tap
 * either moves to the following exercise, which then waits for another play, or after the last one
 * opens EndChallenge with the level, day, summed seconds and exercise count. A toggle mutes or
 * unmutes five device audio streams.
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

import app.ads.AdHelper;
import app.model.Workout;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

public class DetailChallenge extends AppCompatActivity implements View.OnClickListener {
    /**
     * True once an exercise countdown has started; onBackPressed uses it to tell whether
     * workoutTimer has been assigned, since that field stays null until the first play.
     */
    boolean exerciseStarted;
    /**
     * Starts at 250 for the secondary progress set in resetProgress, then holds the seconds of the
     * exercise last started.
     */
    int duration = 250;
    /**
     * Set to 1 when an exercise countdown starts and to 0 when next moves on; next also passes it
     * as the new progress value.
     */
    int phase;
    /**
     * Stays false until text-to-speech finishes initialising and setupLanguage accepts the locale,
     * so speak calls made before that are dropped.
     */
    private boolean ttsAvailable;
    int dayId;
    private Animation fadeAnimation;
    private Animation scaleAnimation;
    Animation translateAnimation;
    private Animation rotateAnimation;
    private AnimationSet animationSet;
    Toolbar toolbar;
    MediaPlayer tickPlayer;
    MediaPlayer beepPlayer;
    AdView adView;
    TextView exerciseNumText;
    TextView exerciseNameText;
    TextView readyTimerText;
    ImageView fullWorkoutImage;
    ImageView volumeOnImage;
    ImageView volumeOffImage;
    ImageView playImage;
    ImageView nextImage;
    ProgressBar progressBar;
    TextToSpeech tts;
    CountDownTimer workoutTimer;
    CountDownTimer readyTimer;
    /**
     * Index into exercises, not allWorkouts; only the next button increases it.
     */
    int exerciseIndex = 0;
    int levelId;
    ArrayList<Workout> allWorkouts;
    /**
     * allWorkouts without the entries that have zero seconds, in the same order.
     */
    ArrayList<Workout> exercises;

    void speak(String text) {
        if (!ttsAvailable) {
            return;
        }
        String utteranceId = UUID.randomUUID().toString();
        // QUEUE_FLUSH drops any speech still queued, so a new cue cuts off the previous one; each
        // call gets a fresh random utterance id.
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, utteranceId);
    }

    /**
     * Sums the planned seconds of the kept exercises; for example, 30, 45 and 60 give 135. It is
     * not the time actually spent.
     */
    final int getTotalDuration() {
        int duration = 0;
        for (int i = 0; i < exercises.size(); i++) {
            duration += exercises.get(i).getSeconds();
        }
        return duration;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // workoutTimer exists only after an exercise has started, so it is cancelled only in that
        // case; readyTimer is always set by setupViews.
        if (exerciseStarted) {
            readyTimer.cancel();
            workoutTimer.cancel();
        } else
            readyTimer.cancel();
        finish();
    }

    private Locale getDefaultLocale() {
        return Locale.ENGLISH;
    }

    private void resetProgress() {
        // Rotates the bar -90 degrees about its own centre; setFillAfter keeps that rotation after
        // the animation ends.
        RotateAnimation animation = new RotateAnimation(0.0F, -90.0F, RotateAnimation.RELATIVE_TO_SELF, 0.5F, RotateAnimation.RELATIVE_TO_SELF, 0.5F);
        animation.setFillAfter(true);
        progressBar.startAnimation(animation);
        // This runs from onCreate, so duration is still 250 here.
        progressBar.setSecondaryProgress(duration);
        progressBar.setProgress(0);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new StopTimerClickListener(this));
        toolbar.setTitle("Start Workouts");
    }

    private void setupViews() {

        adView = (AdView) findViewById(R.id.adView);

        exerciseNumText = (TextView) findViewById(R.id.txt_num_ex);
        exerciseNameText = (TextView) findViewById(R.id.txt_exercise_name);
        readyTimerText = (TextView) findViewById(R.id.txt_ready_timer);
        fullWorkoutImage = (ImageView) findViewById(R.id.img_full_workout);
        nextImage = (ImageView) findViewById(R.id.img_next);
        playImage = (ImageView) findViewById(R.id.img_play);
        volumeOffImage = (ImageView) findViewById(R.id.img_vol_off);
        volumeOnImage = (ImageView) findViewById(R.id.img_vol_on);
        progressBar = (ProgressBar) findViewById(R.id.view_progress_bar);

        exerciseNumText.setOnClickListener(this);
        fullWorkoutImage.setOnClickListener(this);
        playImage.setOnClickListener(this);
        nextImage.setOnClickListener(this);
        volumeOnImage.setOnClickListener(this);
        volumeOffImage.setOnClickListener(this);

        fadeAnimation = AnimationUtils.loadAnimation(this, R.anim.alpha);
        scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
        translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        animationSet = new AnimationSet(true);
        animationSet.addAnimation(fadeAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(rotateAnimation);

        tickPlayer = MediaPlayer.create(this, R.raw.tick);
        beepPlayer = MediaPlayer.create(this, R.raw.beep);

        // The listener runs later, once the engine is ready; language setup happens only on
        // SUCCESS, so on any other status ttsAvailable stays false.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if (i == TextToSpeech.SUCCESS) {
                    logAvailableLanguages();
                    setupLanguage();
                }
            }
        });


        // Needs exercises from loadExtras, which onCreate calls first; four kept entries show
        // "4(Workouts)".
        exerciseNumText.setText(exercises.size() + "(Workouts)");

        // The ready countdown starts as soon as the views are bound, before any tap.
        int readySeconds = 10;
        startReadyCountdown(readySeconds, readyTimerText);
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        exercises = new ArrayList<>();

        // Missing keys give 0 for both ids.
        dayId = bundle.getInt("day_id", 0);
        levelId = bundle.getInt("level_id", 0);
        allWorkouts = bundle.getParcelableArrayList("list_workout");

        // Entries with zero seconds are dropped; seconds [0, 30, 0, 45] leave two exercises, of 30
        // and 45.
        for (int i = 0; i < allWorkouts.size(); i++) {
            if (allWorkouts.get(i).getSeconds() != 0) {
                exercises.add(allWorkouts.get(i));
            }
        }
    }

    final void logAvailableLanguages() {
        Set<Locale> locales = tts.getAvailableLanguages();
        // getAvailableLanguages can return null, hence the check.
        if (locales != null) {
            for (Locale locale : locales) {
            }
        }
    }

    final void setupLanguage() {
        Locale selectedLocale = getDefaultLocale();
        if (selectedLocale == null) {
            ttsAvailable = false;
            return;
        }
        int res = tts.setLanguage(selectedLocale);
        // Only missing data or an unsupported language turns speech off; any other result, such as
        // a country or variant match, turns it on.
        if (res == TextToSpeech.LANG_MISSING_DATA) {
            ttsAvailable = false;
        } else if (res == TextToSpeech.LANG_NOT_SUPPORTED) {
            ttsAvailable = false;
        } else {
            ttsAvailable = true;
            tts.getVoice().getLocale();
        }
    }

    public void setProgressBar(int progressValue, int maxValue) {
        // Max is set before progress, so the new value is measured against the new range.
        progressBar.setMax(maxValue);
        progressBar.setSecondaryProgress(maxValue);
        progressBar.setProgress(progressValue);
    }

    public void startReadyCountdown(int second, TextView textView) {
        // The timer is one second longer than the count: 10 seconds gives 11000 ms, with a tick
        // every 1000 ms.
        readyTimer = new ChallengeStartCountdown(this, second * 1000 + 1000, 1000L, textView).start();
    }

    public void startExerciseCountdown(int second, TextView textView) {
        // phase and duration are set before the timer is created, so they already hold the current
        // exercise's values when it starts.
        phase = 1;
        duration = exercises.get(exerciseIndex).getSeconds();
        exerciseStarted = true;
        workoutTimer = new ChallengeCountdown(this, second * 1000 + 1000, 1000L, textView).start();
    }

    /**
     * Mutes device-wide streams, not just this app's sound, until unmuteVolume runs, at the latest
     * in onDestroy. API 23 and up use ADJUST_MUTE; older versions use setStreamMute.
     */
    public void muteVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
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

    /**
     * Reverses muteVolume on the same five streams, with the same version split.
     */
    public void unmuteVolume() {
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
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
    public void onClick(View v) {
        // Next is visible only after a play tap, which always starts workoutTimer, so workoutTimer
        // is set whenever next can be tapped.
        switch (v.getId()) {
            case R.id.img_play:
                playImage.setVisibility(View.GONE);
                nextImage.setVisibility(View.VISIBLE);
                speak(exercises.get(exerciseIndex).getSeconds() + " seconds start");
                // The tick player is released and a new one created, so each exercise starts from
                // a fresh player; a released player cannot be used again.
                tickPlayer.release();
                tickPlayer = MediaPlayer.create(this, R.raw.tick);
                // The seconds spoken above also set the countdown; 45 speaks "45 seconds start"
                // and runs a 46000 ms timer.
                startExerciseCountdown(exercises.get(exerciseIndex).getSeconds(), readyTimerText);
                break;

            case R.id.img_vol_off:
                volumeOffImage.setVisibility(View.GONE);
                volumeOnImage.setVisibility(View.VISIBLE);
                unmuteVolume();
                break;

            case R.id.img_vol_on:
                volumeOnImage.setVisibility(View.GONE);
                volumeOffImage.setVisibility(View.VISIBLE);
                muteVolume();
                break;

            case R.id.img_next:
                workoutTimer.cancel();
                // With 3 exercises, a tap at index 2 gives 3 == 3 and ends the workout; taps at
                // lower indices advance.
                if (exerciseIndex + 1 == exercises.size()) {
                    workoutTimer.cancel();
                    speak("Completed");
                    Intent intent = new Intent(DetailChallenge.this, EndChallenge.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("level_id", levelId);
                    bundle.putInt("day_id", dayId);
                    // total_time is the summed planned seconds from getTotalDuration.
                    bundle.putInt("total_time", getTotalDuration());
                    bundle.putInt("total_exercises", exercises.size());
                    intent.putExtras(bundle);
                    startActivity(intent);
                    // finish removes this screen from the back stack, so going back from
                    // EndChallenge does not return here.
                    finish();
                } else {
                    speak("next");
                    exerciseIndex++;
                    phase = 0;
                    // duration still holds the finished exercise's seconds here, so the bar resets
                    // to 0 of that length until the next play sets the new duration.
                    setProgressBar(phase, duration);
                    // The play button comes back, so the next exercise waits for a tap instead of
                    // starting on its own.
                    playImage.setVisibility(View.VISIBLE);
                    nextImage.setVisibility(View.GONE);
                    AdHelper.setExerciseImage(exercises.get(exerciseIndex).getName(), fullWorkoutImage);
                    // Shows the seconds followed by two single quotes; 45 gives 45''.
                    readyTimerText.setText(exercises.get(exerciseIndex).getSeconds() + "''");
                    exerciseNameText.setText(AdHelper.getExerciseName(exercises.get(exerciseIndex).getName()));
                    // Integer addition runs before concatenation, so index 1 of 3 shows "2/3".
                    exerciseNumText.setText(exerciseIndex + 1 + "/" + exercises.size());
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_challenge);

        // loadExtras must come first because setupViews reads exercises, and setupViews binds
        // progressBar before resetProgress uses it.
        loadExtras();
        setupToolbar();
        setupViews();
        resetProgress();
    }

    @Override
    public void onPause() {
        // tts is created only in setupViews, which runs from onCreate, so it is released in
        // onDestroy, not here, and speech goes on after a resume.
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
        if (volumeOffImage.getVisibility() == View.VISIBLE) unmuteVolume();
        super.onDestroy();
    }
}
