/*
 * Drives the 30-day challenge screens under Robolectric against the challenge file that
 * MainActivity copies in setUp, and checks the UI and the file after each step. The helpers chain
 * the screens as the app does. openDay builds Day for a plan index, runDetail follows the intents
 * from Day through Challenges to DetailChallenge, and finishDay presses done on EndChallenge.
 * stored and completed re-read the file on every call, so assertions see what EndChallenge and the
 * reset menu wrote. Plans are numbered 1 to 5 in the file and in the level extras, but 0 to 4 as
 * realpos, pager plan and range-bar value.
 */
package lorrozo.fitness.com.plankworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static lorrozo.fitness.com.plankworkout.Screens.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.speech.tts.TextToSpeech;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.model.ChallengeResponse;
import app.model.Workout;
import lorrozo.fitness.com.plankworkout.ui.activity.ChallengeLevel;
import lorrozo.fitness.com.plankworkout.ui.activity.Challenges;
import lorrozo.fitness.com.plankworkout.ui.activity.Day;
import lorrozo.fitness.com.plankworkout.ui.activity.DetailChallenge;
import lorrozo.fitness.com.plankworkout.ui.activity.EndChallenge;
import lorrozo.fitness.com.plankworkout.ui.activity.MainActivity;

/**
 * The 30-day challenge: plan picker, days, a day's exercises, the timed run, the end screen that
 * marks the day and the reset menu, on the bundled data.
 */
@RunWith(RobolectricTestRunner.class)
public class ChallengeTest {

    /**
     * Runs before every test. Async tasks execute inline on the calling thread, and each media
     * player reports a fixed duration with no preparation delay. strictPlayers is applied, and a
     * MainActivity launch copies the bundled challenge file that the helpers read.
     */
    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        strictPlayers();
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Parses the file again on every call, so it reflects the latest save. It throws if the file
     * is missing.
     */
    static ChallengeResponse stored() throws Exception {
        return new Gson().fromJson(new InputStreamReader(RuntimeEnvironment.getApplication()
                .openFileInput("plankchallenge.json")), ChallengeResponse.class);
    }

    /**
     * Looks only at the day row (seconds 1) of the given plan and day; exercise rows share the day
     * number but carry their own seconds. A missing row fails the test rather than reading as
     * false.
     */
    static boolean completed(int level, int day) throws Exception {
        for (app.model.Day entry : stored().getDays()) {
            if (entry.getLevel() == level && entry.getDay() == day && entry.getSeconds() == 1) return entry.isCompleted();
        }
        throw new AssertionError("no day row " + level + "/" + day);
    }

    /**
     * realpos is the zero-based plan index, so openDay(0) shows plan 1. The controller is returned
     * so a test can restart the screen later.
     */
    static ActivityController<Day> openDay(int realpos) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Day.class).putExtra("realpos", realpos);
        ActivityController<Day> controller = Robolectric.buildActivity(Day.class, intent).setup();
        idle(0);
        return controller;
    }

    /**
     * Starts EndChallenge with the same extras DetailChallenge sends, here a 42-second,
     * two-exercise total, then presses done, which marks that day row completed in the file. The
     * instance is returned so a test can press done again or check whether it finished.
     */
    static EndChallenge finishDay(int level, int day) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EndChallenge.class)
                .putExtra("level_id", level).putExtra("day_id", day)
                .putExtra("total_time", 42).putExtra("total_exercises", 2);
        EndChallenge end = Robolectric.buildActivity(EndChallenge.class, intent).setup().get();
        end.findViewById(R.id.btn_done).performClick();
        idle(0);
        return end;
    }

    /**
     * Stars up to the given count must be VISIBLE and the rest GONE, not INVISIBLE. For example,
     * shown 3 expects stars 1 to 3 visible and stars 4 and 5 gone.
     */
    static void assertStars(Activity activity, int shown) {
        int[] stars = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};
        for (int i = 0; i < 5; i++) {
            assertEquals("star " + (i + 1), i < shown ? View.VISIBLE : View.GONE, activity.findViewById(stars[i]).getVisibility());
        }
    }

    @Test
    public void planPickerFollowsPagerAndBarAndOpensDay() {
        ChallengeLevel level = Robolectric.buildActivity(ChallengeLevel.class).setup().get();
        ViewPager pager = level.findViewById(R.id.hicvp);
        RangeBar bar = level.findViewById(R.id.rangebar1);

        // Bar value 2 must move the pager to page 4999995 + 2 and show three stars.
        bar.setSeekPinByValue(2);
        assertEquals(4999997, pager.getCurrentItem());
        assertStars(level, 3);

        // Page 4999999 is plan 4, the last, so the bar moves to 4 and all five stars show.
        pager.setCurrentItem(4999999, false);
        assertEquals(4, bar.getProgress());
        assertStars(level, 5);

        // A swipe left of the start maps back onto the last plan.
        pager.setCurrentItem(4999995, false);
        // 4999994 is one page before plan 0's page, and (4999994 - 4999995) mod 5 wraps to 4.
        // Likewise 4999988 gives -7 mod 5, which is 3.
        pager.setCurrentItem(4999994, false);
        assertEquals(4, bar.getProgress());
        pager.setCurrentItem(4999988, false);
        assertEquals(3, bar.getProgress());

        // Page 4999996 is plan 1, which shows two stars. Start passes that index to Day as
        // realpos.
        pager.setCurrentItem(4999996, false);
        assertStars(level, 2);
        level.findViewById(R.id.btn_go).performClick();
        assertEquals(1, next(level, Day.class).getIntExtra("realpos", -1));
    }

    @Test
    public void dayListsThirtyDaysOfThePlan() {
        Day day = openDay(2).get();
        // realpos 2 is the third plan, titled "Hard plan". Every fourth day is a rest day, so rows
        // 3 and 7 read REST DAY, and on fresh data no day starts checked.
        assertEquals("Hard plan", ((Toolbar) day.findViewById(R.id.toolbar)).getTitle());
        ListView list = day.findViewById(R.id.lv_day);
        assertEquals(30, list.getAdapter().getCount());
        for (int i = 0; i < 30; i++) {
            String title = (i + 1) % 4 == 0 ? "REST DAY" : "DAY " + (i + 1);
            View row = row(day, R.id.lv_day, i);
            assertEquals(title, text(row, R.id.txt_day));
            assertEquals(View.GONE, row.findViewById(R.id.img_check).getVisibility());
        }
    }

    @Test
    public void dayOpensItsExercisesAndStartsThem() {
        Day day = openDay(0).get();
        ListView list = day.findViewById(R.id.lv_day);
        // Row 1 of plan index 0 must arrive as day_id 2 and level_id 1: both are shifted to
        // one-based numbers.
        list.performItemClick(row(day, R.id.lv_day, 1), 1, 1);
        Intent intent = next(day, Challenges.class);
        assertEquals(2, intent.getIntExtra("day_id", 0));
        assertEquals(1, intent.getIntExtra("level_id", 0));

        Challenges challenges = Robolectric.buildActivity(Challenges.class, intent).setup().get();
        ListView exercises = challenges.findViewById(R.id.lv_workouts);
        // Day 2 of plan 1 holds two exercise entries, the first lasting 22 seconds. Because a
        // level id is set, the plus icon stays GONE.
        assertEquals(2, exercises.getAdapter().getCount());
        View first = row(challenges, R.id.lv_workouts, 0);
        assertEquals("22 Seconds", text(first, R.id.txt_time));
        assertTrue(text(first, R.id.txt_name_workout).length() > 0);
        assertEquals(View.GONE, first.findViewById(R.id.img_plus).getVisibility());

        challenges.findViewById(R.id.btn_start_ex).performClick();
        Intent detail = next(challenges, DetailChallenge.class);
        ArrayList<Workout> list2 = detail.getExtras().getParcelableArrayList("list_workout");
        assertEquals(2, list2.size());
        assertEquals(2, detail.getIntExtra("day_id", 0));
        // Challenges finishes after starting the run, so going back from DetailChallenge skips it.
        assertTrue(challenges.isFinishing());
    }

    /**
     * Takes a one-based plan and day and reaches a live DetailChallenge by following each screen's
     * next intent. The item click passes a null view, so Day's click handling must not rely on the
     * view.
     */
    static ActivityController<DetailChallenge> runDetail(int level, int day) {
        Day days = openDay(level - 1).get();
        ((ListView) days.findViewById(R.id.lv_day)).performItemClick(null, day - 1, day - 1);
        Challenges challenges = Robolectric.buildActivity(Challenges.class, next(days, Challenges.class)).setup().get();
        challenges.findViewById(R.id.btn_start_ex).performClick();
        return Robolectric.buildActivity(DetailChallenge.class, next(challenges, DetailChallenge.class)).setup();
    }

    @Test
    public void detailChallengeRunsEachExerciseThenOpensEnd() {
        DetailChallenge detail = runDetail(1, 1).get();
        TextView timer = detail.findViewById(R.id.txt_ready_timer);
        idle(11);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_play).getVisibility());
        assertEquals("21''", timer.getText().toString());
        assertEquals("1/2", ((TextView) detail.findViewById(R.id.txt_num_ex)).getText().toString());

        // Play, then idle(22), must move the counter to 2/2 with the play icon back.
        detail.findViewById(R.id.img_play).performClick();
        idle(22);
        assertEquals("2/2", ((TextView) detail.findViewById(R.id.txt_num_ex)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_play).getVisibility());

        detail.findViewById(R.id.img_play).performClick();
        idle(2);
        // img_next on the last exercise ends the run. It starts EndChallenge with total_time 42,
        // two exercises, and level 1 and day 1.
        detail.findViewById(R.id.img_next).performClick();
        Intent end = next(detail, EndChallenge.class);
        assertEquals(42, end.getIntExtra("total_time", 0));
        assertEquals(2, end.getIntExtra("total_exercises", 0));
        assertEquals(1, end.getIntExtra("level_id", 0));
        assertEquals(1, end.getIntExtra("day_id", 0));
    }

    @Test
    public void detailChallengeSkipsReadyMutesAndBackCancelsTimers() {
        // Tapping the exercise name during the ready countdown must skip straight to the play
        // icon.
        DetailChallenge detail = runDetail(2, 3).get();
        idle(1);
        detail.findViewById(R.id.txt_exercise_name).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_play).getVisibility());

        AudioManager audio = (AudioManager) detail.getSystemService(Context.AUDIO_SERVICE);
        // Volume on mutes the music stream and swaps in the off icon; volume off unmutes it.
        detail.findViewById(R.id.img_vol_on).performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.img_vol_off).getVisibility());
        detail.findViewById(R.id.img_vol_off).performClick();
        assertEquals(false, audio.isStreamMute(AudioManager.STREAM_MUSIC));

        detail.findViewById(R.id.img_play).performClick();
        idle(2);
        // Back must finish the screen and stop its countdown. After idle(120) the timer text is
        // unchanged and no EndChallenge or other screen has started.
        clickBack(detail);
        assertTrue(detail.isFinishing());
        String shown = ((TextView) detail.findViewById(R.id.txt_ready_timer)).getText().toString();
        idle(120);
        assertEquals(shown, ((TextView) detail.findViewById(R.id.txt_ready_timer)).getText().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void speechOutlastsAPauseAndMuteEndsWithTheScreen() {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        ActivityController<DetailChallenge> controller = runDetail(1, 2);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        controller.pause().resume();
        controller.get().findViewById(R.id.txt_exercise_name).performClick();
        assertEquals("Start workout", shadowOf(tts).getLastSpokenText());

        AudioManager audio = (AudioManager) controller.get().getSystemService(Context.AUDIO_SERVICE);
        controller.get().findViewById(R.id.img_vol_on).performClick();
        controller.get().onBackPressed();
        controller.pause().stop().destroy();
        assertEquals(false, audio.isStreamMute(AudioManager.STREAM_ALARM));
    }

    @Test
    public void endChallengeMarksTheDayAndDayShowsItsCheck() throws Exception {
        ActivityController<Day> day = openDay(0);
        EndChallenge end = finishDay(1, 5);
        assertEquals("Time: 42(s)", ((TextView) end.findViewById(R.id.txt_time_total)).getText().toString());
        assertEquals("Exercises: 2", ((TextView) end.findViewById(R.id.txt_exercises_total)).getText().toString());
        assertTrue(end.isFinishing());
        // Only plan 1, day 5 changes. The next day and the same day of plan 2 stay incomplete.
        assertTrue(completed(1, 5));
        assertEquals(false, completed(1, 6));
        assertEquals(false, completed(2, 5));

        day.pause().stop().restart().start().resume();
        idle(0);
        // Day 5 is row 4. Its check must be visible after the restart, while row 5 stays GONE.
        assertEquals(View.VISIBLE, row(day.get(), R.id.lv_day, 4).findViewById(R.id.img_check).getVisibility());
        assertEquals(View.GONE, row(day.get(), R.id.lv_day, 5).findViewById(R.id.img_check).getVisibility());
    }

    @Test
    public void doneTappedTwiceSavesEachDayOnce() throws Exception {
        int days = stored().getDays().size();
        finishDay(1, 2).findViewById(R.id.btn_done).performClick();
        idle(0);
        assertEquals(days, stored().getDays().size());
        assertTrue(completed(1, 2));
    }

    @Test
    public void missingChallengeFileLeavesTheScreensUp() {
        RuntimeEnvironment.getApplication().deleteFile("plankchallenge.json");
        Day day = openDay(0).get();
        assertNull(((ListView) day.findViewById(R.id.lv_day)).getAdapter());
        ((Toolbar) day.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_reset, 0);
        idle(0);
        assertNull(ShadowToast.getTextOfLatestToast());
        EndChallenge end = finishDay(1, 1);
        assertEquals(false, end.isFinishing());
        assertEquals(false, RuntimeEnvironment.getApplication().getFileStreamPath("plankchallenge.json").exists());
    }

    @Test
    public void restDayNeverShowsItsCheck() throws Exception {
        finishDay(1, 4);
        assertTrue(completed(1, 4));
        assertEquals(View.GONE, row(openDay(0).get(), R.id.lv_day, 3).findViewById(R.id.img_check).getVisibility());
    }

    @Test
    public void resetClearsOnlyThisPlan() throws Exception {
        finishDay(1, 1);
        finishDay(2, 1);
        Day day = openDay(0).get();
        ((Toolbar) day.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menu_reset, 0);
        idle(0);
        assertEquals("Reset day", ShadowToast.getTextOfLatestToast());
        assertEquals(false, completed(1, 1));
        assertTrue(completed(2, 1));
        assertEquals(View.GONE, row(day, R.id.lv_day, 0).findViewById(R.id.img_check).getVisibility());
    }

    @Test
    public void bundledPlansHaveThirtyDaysWithHarderExercises() throws Exception {
        List<app.model.Day> days = stored().getDays();
        // Arrays are indexed by day 1 to 30 with slot 0 unused. Starting at zero means plan 1 only
        // needs at least one exercise with positive seconds each day.
        int[] lastCount = new int[31];
        int[] lastSeconds = new int[31];
        for (int level = 1; level <= 5; level++) {
            int rows = 0;
            int[] count = new int[31];
            int[] seconds = new int[31];
            for (app.model.Day entry : days) {
                if (entry.getLevel() != level) continue;
                if (entry.getSeconds() == 1) {
                    // Day rows must appear in file order: the first row of a plan is day 1, the
                    // next day 2, and so on.
                    assertEquals(++rows, entry.getDay());
                } else {
                    assertTrue(entry.getTitle().matches("[a-q]"));
                    count[entry.getDay()]++;
                    seconds[entry.getDay()] = Math.max(seconds[entry.getDay()], entry.getSeconds());
                }
            }
            assertEquals(30, rows);
            for (int d = 1; d <= 30; d++) {
                assertTrue(count[d] > lastCount[d] && seconds[d] > lastSeconds[d]);
            }
            // This plan's figures become the bar the next plan must beat.
            lastCount = count;
            lastSeconds = seconds;
        }
    }
}
