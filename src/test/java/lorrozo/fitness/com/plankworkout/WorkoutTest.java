/*
 * Robolectric tests that walk the workout screens in order, the level picker, the exercise list
 * for a level or the custom workout, the running workout and the end screen, each built from the
 * intent the previous one started. Time passes only when a test calls idle on the paused main
 * looper, so countdowns and timers advance only then. The setup before each test must run before
 * any screen is built, because it configures sound players and background tasks.
 */
package lorrozo.fitness.com.plankworkout;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static lorrozo.fitness.com.plankworkout.Screens.*;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Locale;

import app.model.Workout;
import lorrozo.fitness.com.plankworkout.ui.activity.DetailWorkout;
import lorrozo.fitness.com.plankworkout.ui.activity.EndWorkout;
import lorrozo.fitness.com.plankworkout.ui.activity.MainActivity;
import lorrozo.fitness.com.plankworkout.ui.activity.WorkoutLevel;
import lorrozo.fitness.com.plankworkout.ui.activity.Workouts;

/** Workouts by level and the custom workout, from the level picker to the end screen. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutTest {
    /**
     * Mirrors the stub pager's START, the virtual position the picker's pager opens on; START + k
     * shows level k.
     */
    static final int START = 4999995;
    /**
     * Set by detail() so a test can drive the lifecycle of the last workout screen it built; null
     * before that.
     */
    ActivityController<DetailWorkout> detailController;

    @Before
    public void hostSoundsAndTasks() {
        // Every media source gets a 500 ms duration and no preparation delay, so players load
        // without real files.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(500, 0));
        strictPlayers();
        // AsyncTask background work runs inline on the calling thread instead of on a pool thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void pickerKeepsPagerAndBarInStepAndStartsChosenLevel() {
        WorkoutLevel picker = picker();
        ViewPager pager = picker.findViewById(R.id.hicvp);
        SeekBar bar = picker.findViewById(R.id.rangebar1);
        assertEquals(START, pager.getCurrentItem());
        bar.setProgress(4);
        assertEquals(START + 4, pager.getCurrentItem());
        // The two-argument setCurrentItem is not offset by the stub, so START + 2 is a virtual
        // position, and the bar must follow it to level 2.
        pager.setCurrentItem(START + 2, false);
        assertEquals(2, bar.getProgress());
        assertEquals(2, go(picker).getIntExtra("realpos", -1));
    }

    @Test
    public void pagerCyclesPastEitherEnd() {
        WorkoutLevel picker = picker();
        ViewPager pager = picker.findViewById(R.id.hicvp);
        SeekBar bar = picker.findViewById(R.id.rangebar1);
        // START is a multiple of 7 and the levels run 0 to 6, so each expected level is the
        // virtual position's remainder by 7: START - 1 and START - 8 both leave 6, and START + 7
        // leaves 0.
        pager.setCurrentItem(START - 1, false);
        assertEquals(6, bar.getProgress());
        assertEquals(6, go(picker).getIntExtra("realpos", -1));
        pager.setCurrentItem(START - 8, false);
        assertEquals(6, go(picker).getIntExtra("realpos", -1));
        pager.setCurrentItem(START + 7, false);
        assertEquals(0, bar.getProgress());
        assertEquals(0, go(picker).getIntExtra("realpos", -1));
    }

    @Test
    public void levelListsItsExercisesWithFixedSeconds() {
        Workouts list = workouts(1);
        assertEquals("Level 1", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        String[] names = {"Right Side Plank", "Plank Jacks", "Knee to Elbow Plank", "Leg Lift Plank",
                "Arm Reach Plank", "Shoulder Tap Plank"};
        // Level 1 has six fixed exercises of 50 seconds, 300 in all, which matches the 5 minutes
        // checked in the next test.
        assertEquals(names.length, this.<ListView>view(list, R.id.lv_workouts).getCount());
        for (int i = 0; i < names.length; i++) {
            View row = row(list, R.id.lv_workouts, i);
            assertEquals(names[i], text(row, R.id.txt_name_workout));
            assertEquals("50 Seconds", text(row, R.id.txt_time));
            assertEquals(View.GONE, row.findViewById(R.id.img_sub).getVisibility());
            assertEquals(View.GONE, row.findViewById(R.id.img_plus).getVisibility());
        }
    }

    @Test
    public void eachLevelAddsUpToTheMinutesItsTitleGives() {
        int[] minutes = {5, 6, 9, 10, 11, 12};
        for (int level = 1; level <= 6; level++) {
            Workouts list = workouts(level);
            int seconds = 0;
            // Seconds are parsed from the shown text, so a row whose text does not end in "
            // Seconds" fails the parse.
            for (int i = 0; i < this.<ListView>view(list, R.id.lv_workouts).getCount(); i++) {
                seconds += Integer.parseInt(text(row(list, R.id.lv_workouts, i), R.id.txt_time).replace(" Seconds", ""));
            }
            // Level 1 expects 5 × 60 = 300 seconds and level 6 expects 12 × 60 = 720.
            assertEquals("level " + level, minutes[level - 1] * 60, seconds);
        }
    }

    @Test
    public void createWorkoutSetsSecondsInStepsOfTenDownToZero() {
        // Level 0 is the custom workout; row 16 is the last of its 17 exercises.
        Workouts list = workouts(0);
        assertEquals("Create Workout", ((Toolbar) list.findViewById(R.id.toolbar)).getTitle());
        assertEquals(17, this.<ListView>view(list, R.id.lv_workouts).getCount());
        View row = row(list, R.id.lv_workouts, 16);
        assertEquals("Plank Jump In", text(row, R.id.txt_name_workout));
        assertEquals("0 Seconds", text(row, R.id.txt_time));
        // Each plus click adds 10 seconds, so two clicks take 0 to 20.
        row.findViewById(R.id.img_plus).performClick();
        row.findViewById(R.id.img_plus).performClick();
        assertEquals("20 Seconds", text(row, R.id.txt_time));
        // Each minus click takes 10 away and stops at 0: 20, then 10, then 0, then 0 again.
        for (String expected : new String[]{"10 Seconds", "0 Seconds", "0 Seconds"}) {
            row.findViewById(R.id.img_sub).performClick();
            assertEquals(expected, text(row, R.id.txt_time));
        }
    }

    @Test
    public void startNeedsTwoExercisesWithSeconds() {
        Workouts list = workouts(0);
        // A single exercise with 10 seconds is not enough: a toast appears, nothing is started and
        // the list stays open.
        row(list, R.id.lv_workouts, 0).findViewById(R.id.img_plus).performClick();
        list.findViewById(R.id.btn_start_ex).performClick();
        assertEquals("You must select at least 2 exercises", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());
        assertFalse(list.isFinishing());

        row(list, R.id.lv_workouts, 5).findViewById(R.id.img_plus).performClick();
        list.findViewById(R.id.btn_start_ex).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailWorkout.class.getName(), intent.getComponent().getClassName());
        // The full list of 17 is sent with its zero-second rows included; row 5 carries the 10
        // seconds its one click set.
        ArrayList<Workout> sent = intent.getParcelableArrayListExtra("list_workout");
        assertEquals(17, sent.size());
        assertEquals(10, sent.get(5).getSeconds());
        assertTrue(list.isFinishing());
    }

    @Test
    public void detailRunsExercisesWithSecondsThenEnds() {
        // Row 1 is left at 0, so only rows 0 and 2 count: two exercises, shown as 1/2 and 2/2.
        DetailWorkout detail = detail(10, 0, 20);
        assertEquals("2(Workouts)", text(detail, R.id.txt_num_ex));
        // Eleven seconds of looper time cover the ready countdown, after which the first exercise
        // waits for play with its seconds shown.
        idle(11);
        assertShows(detail, "1/2", "Elbow Plank", "10''");
        detail.findViewById(R.id.img_play).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_next).getVisibility());
        // Play runs the 10-second exercise, and after 11 more seconds the second exercise is
        // loaded and waits for play.
        idle(11);
        assertShows(detail, "2/2", "Left Side Plank", "20''");
        detail.findViewById(R.id.img_play).performClick();
        // Next on the last exercise opens the end screen with total_time 10 + 20 = 30 and two
        // exercises.
        detail.findViewById(R.id.img_next).performClick();
        Intent end = shadowOf(detail).getNextStartedActivity();
        assertEquals(EndWorkout.class.getName(), end.getComponent().getClassName());
        assertEquals(30, end.getIntExtra("total_time", -1));
        assertEquals(2, end.getIntExtra("total_exercises", -1));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void tapOnNameSkipsReadyCountdownAndNextMovesOn() {
        // The first row has 0 seconds, so the workout begins on row 1, Straight Arm Plank.
        DetailWorkout detail = detail(0, 30, 10);
        detail.findViewById(R.id.txt_exercise_name).performClick();
        assertShows(detail, "1/2", "Straight Arm Plank", "30''");
        detail.findViewById(R.id.img_play).performClick();
        // After 12 of its 30 seconds the play button is still hidden, so the exercise is still
        // running when next is pressed.
        idle(12);
        assertEquals(View.GONE, detail.findViewById(R.id.img_play).getVisibility());
        detail.findViewById(R.id.img_next).performClick();
        assertShows(detail, "2/2", "Left Side Plank", "10''");
        detail.findViewById(R.id.img_play).performClick();
        idle(11);
        // total_time is 30 + 10 = 40 even though the first exercise was skipped after 12 seconds,
        // so the total counts the set seconds, not the time spent.
        assertEquals(40, shadowOf(detail).getNextStartedActivity().getIntExtra("total_time", -1));
    }

    @Test
    public void soundButtonsMuteAndUnmute() {
        DetailWorkout detail = detail(10, 10);
        AudioManager audio = detail.getSystemService(AudioManager.class);
        // Mute and unmute act on STREAM_MUSIC and swap which of the two icons is visible.
        detail.findViewById(R.id.img_vol_on).performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.GONE, detail.findViewById(R.id.img_vol_on).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_vol_off).getVisibility());
        detail.findViewById(R.id.img_vol_off).performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_vol_on).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.img_vol_off).getVisibility());
    }

    @Test
    public void speechOutlastsAPauseAndMuteEndsWithTheScreen() {
        // Registers English as available in the shadow speech engine before the screen creates its
        // TextToSpeech.
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        DetailWorkout detail = detail(10, 10);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // The screen is paused and resumed before anything is spoken, and speech must still work
        // afterwards.
        detailController.pause().resume();
        detail.findViewById(R.id.txt_exercise_name).performClick();
        assertEquals("Start workout", shadowOf(tts).getLastSpokenText());

        AudioManager audio = detail.getSystemService(AudioManager.class);
        detail.findViewById(R.id.img_vol_on).performClick();
        // The screen is muted, then closed with the toolbar back button and destroyed, and the
        // ring stream must end up unmuted.
        clickBack(detail);
        detailController.pause().stop().destroy();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_RING));
    }

    @Test
    public void toolbarBackStopsTheTimersAndCloses() {
        DetailWorkout ready = detail(10, 10);
        // Back is pressed during the ready countdown, and 12 seconds later the play button has
        // still not appeared.
        clickBack(ready);
        idle(12);
        assertTrue(ready.isFinishing());
        assertEquals(View.GONE, ready.findViewById(R.id.img_play).getVisibility());

        DetailWorkout running = detail(10, 10);
        running.findViewById(R.id.txt_exercise_name).performClick();
        running.findViewById(R.id.img_play).performClick();
        // Back is pressed while an exercise runs, and 30 seconds later it is still exercise 1/2
        // and no end screen was started.
        clickBack(running);
        idle(30);
        assertTrue(running.isFinishing());
        assertEquals("1/2", text(running, R.id.txt_num_ex));
        assertNull(shadowOf(running).getNextStartedActivity());
    }

    @Test
    public void endShowsTotalsAndDoneOrBackCloses() {
        DetailWorkout detail = detail(10, 20, 30);
        // Each play-then-next round finishes one exercise, so three rounds reach the end screen
        // with 10 + 20 + 30 = 60 seconds.
        detail.findViewById(R.id.txt_exercise_name).performClick();
        for (int i = 0; i < 3; i++) {
            detail.findViewById(R.id.img_play).performClick();
            detail.findViewById(R.id.img_next).performClick();
        }
        Intent intent = shadowOf(detail).getNextStartedActivity();
        EndWorkout end = Robolectric.buildActivity(EndWorkout.class, intent).setup().get();
        assertEquals("Time: 60(s)", text(end, R.id.txt_time_total));
        assertEquals("Exercises: 3", text(end, R.id.txt_exercises_total));
        end.findViewById(R.id.btn_done).performClick();
        assertTrue(end.isFinishing());
        // The same intent builds a second end screen to check that the toolbar back button closes
        // it too.
        EndWorkout other = Robolectric.buildActivity(EndWorkout.class, intent).setup().get();
        clickBack(other);
        assertTrue(other.isFinishing());
    }

    private WorkoutLevel picker() {
        // Builds a fresh main screen on each call; layout1 opens the level picker.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout1).performClick();
        return Robolectric.buildActivity(WorkoutLevel.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static Intent go(WorkoutLevel picker) {
        picker.findViewById(R.id.btn_go).performClick();
        return next(picker, Workouts.class);
    }

    private Workouts workouts(int level) {
        WorkoutLevel picker = picker();
        ((SeekBar) picker.findViewById(R.id.rangebar1)).setProgress(level);
        Workouts list = Robolectric.buildActivity(Workouts.class, go(picker)).setup().get();
        // Runs the work the list screen posted during setup before the caller reads its rows.
        idle(0);
        return list;
    }

    /** Custom workout with the given seconds on its first rows, started from the list. */
    private DetailWorkout detail(int... seconds) {
        Workouts list = workouts(0);
        for (int i = 0; i < seconds.length; i++) {
            View row = row(list, R.id.lv_workouts, i);
            // Plus adds 10 seconds per click, so the count is rounded up to a multiple of 10: 25
            // gives three clicks and 30 seconds.
            for (int s = 0; s < seconds[i]; s += 10) row.findViewById(R.id.img_plus).performClick();
        }
        // With fewer than two rows above 0 nothing is started, and no workout screen can be built.
        list.findViewById(R.id.btn_start_ex).performClick();
        detailController = Robolectric.buildActivity(DetailWorkout.class,
                shadowOf(list).getNextStartedActivity()).setup();
        // Lets the workout screen's posted start-up work run before the test reads the screen.
        idle(0);
        return detailController.get();
    }

    private static void assertShows(Activity a, String num, String name, String time) {
        assertEquals(num, text(a, R.id.txt_num_ex));
        assertEquals(name, text(a, R.id.txt_exercise_name));
        // txt_ready_timer shows the exercise's seconds followed by '' once the exercise is loaded
        // and waiting for play.
        assertEquals(time, text(a, R.id.txt_ready_timer));
        assertEquals(View.VISIBLE, a.findViewById(R.id.img_play).getVisibility());
    }

    private <T extends View> T view(Activity a, int id) {
        // The method is generic so that callers pick the view type, as in
        // this.<ListView>view(...).
        return a.findViewById(id);
    }
}
