/*
 * Launches the home-side screens under Robolectric and checks what each one starts, shows or
 * stores. Each test starts with no challenge file until MainActivity runs, and stored() reads the
 * file back as raw text for exact comparison. Started intents are read through the shadow with
 * getNextStartedActivity, which the menu helper wraps after picking a toolbar item.
 */
package lorrozo.fitness.com.plankworkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.LineDataSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import lorrozo.fitness.com.plankworkout.ui.activity.*;

/** Splash offline, home screen (data copy, tiles, toolbar menu), exercise list and history chart. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The web store page of this package. The share text and the rate fallback must equal it
     * exactly.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=lorrozo.fitness.com.plankworkout";
    final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void splashOfflineShowsToastAndGoesOnToMain() {
        // A null active network is the case ConnectivityChecker.isOnline reports as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds of looper time must be enough for the splash to show the toast, start
        // MainActivity and finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Không có kết nối mạng", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainCopiesChallengeDataOnFirstLaunchOnly() throws Exception {
        assertFalse(app.getFileStreamPath("plankchallenge.json").exists());
        Robolectric.buildActivity(MainActivity.class).setup();
        String asset;
        try (InputStream in = app.getAssets().open("plankchallenge.json")) {
            // Line breaks of every style are removed before comparing, so the stored copy must
            // equal the asset joined onto one line.
            asset = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("\r?\n|\r", "");
        }
        assertEquals(asset, stored());
        // The check_data flag in saveSetting marks the copy as done.
        assertTrue(app.getSharedPreferences("saveSetting", 0).getBoolean("check_data", false));

        // The file is replaced with an empty list. A second launch, with the flag already set,
        // must keep it, so the copy happens only once.
        try (var out = app.openFileOutput("plankchallenge.json", 0)) {
            out.write("{\"plankchallenge\":[]}".getBytes(StandardCharsets.UTF_8));
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("{\"plankchallenge\":[]}", stored());
    }

    @Test
    public void mainTilesOpenScreensAndToolbarShowsMenu() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tiles and screens are parallel arrays: layout1 opens WorkoutLevel, layout_calender opens
        // ChallengeLevel, layout_exercises opens Exercises and layout3 opens History.
        int[] tiles = {R.id.layout1, R.id.layout_calender, R.id.layout_exercises, R.id.layout3};
        Class<?>[] screens = {WorkoutLevel.class, ChallengeLevel.class, Exercises.class, History.class};
        for (int i = 0; i < tiles.length; i++) {
            assertTrue(main.findViewById(tiles[i]).performClick());
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertEquals("Plank Workout", toolbar.getTitle());
        // The menu must hold exactly three items, all visible.
        assertEquals(3, toolbar.getMenu().size());
        for (int id : new int[]{R.id.menu_privacy_policy, R.id.menu_share, R.id.menu_rate}) {
            assertTrue(toolbar.getMenu().findItem(id).isVisible());
        }
    }

    @Test
    public void menuOpensPrivacyPolicyAndSharesStoreLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent privacy = menu(main, R.id.menu_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://raw.githubusercontent.com/sample-dev/sample-notes/master/privacy_policy", privacy.getDataString());

        // Share wraps a plain-text SEND intent in a chooser, with the app title as subject and the
        // web store link as text.
        Intent chooser = menu(main, R.id.menu_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Plank Workout - Plank Challenge Free(30 Days)", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensMarketElseWebStoreElseToast() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without activity checks, the first market intent counts as started.
        assertEquals("market://details?id=lorrozo.fitness.com.plankworkout", menu(main, R.id.menu_rate).getDataString());

        // checkActivities(true) makes starting an intent that nothing resolves fail. Both the
        // market and web links then fail, so only the install toast appears.
        shadowOf(app).checkActivities(true);
        assertNull(menu(main, R.id.menu_rate));
        assertEquals(app.getString(R.string.install_google_play_store), ShadowToast.getTextOfLatestToast());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        // Once a browser resolves the web link, rate falls back to it after the market link fails.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), browser);
        Intent web = menu(main, R.id.menu_rate);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals(STORE, web.getDataString());
    }

    @Test
    public void exercisesListsSeventeenDistinctExercises() {
        Exercises exercises = Robolectric.buildActivity(Exercises.class).setup().get();
        ListView list = exercises.findViewById(R.id.lvExercises);
        ListAdapter adapter = list.getAdapter();
        // Seventeen rows, one per AdHelper key. Names and image resources must all be distinct,
        // and every image must come from a real resource id, never 0.
        assertEquals(17, adapter.getCount());
        Set<String> names = new HashSet<>();
        Set<Integer> images = new HashSet<>();
        for (int i = 0; i < 17; i++) {
            View row = adapter.getView(i, null, list);
            String name = ((TextView) row.findViewById(R.id.txt_name_workout)).getText().toString();
            assertFalse(name.isEmpty());
            names.add(name);
            images.add(shadowOf(((ImageView) row.findViewById(R.id.img_workout)).getDrawable()).getCreatedFromResId());
        }
        assertEquals(17, names.size());
        assertEquals(17, images.size());
        assertFalse(images.contains(0));
    }

    @Test
    public void historyChartsTwelveMonthsOfSeconds() {
        History history = Robolectric.buildActivity(History.class).setup().get();
        CombinedChart chart = history.findViewById(R.id.combinedChart);
        assertEquals(1, chart.getData().getLineData().getDataSets().size());
        LineDataSet line = (LineDataSet) chart.getData().getLineData().getDataSets().get(0);
        // The bundled monthly totals: one line with x from 0 to 11, these seconds as y, and Jan to
        // Dec as labels from the axis formatter.
        float[] seconds = {1, 2, 2, 1, 1, 1, 2, 1, 1, 2, 1, 9};
        String[] months = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};
        XAxis x = chart.getXAxis();
        assertEquals(12, line.getEntryCount());
        for (int i = 0; i < 12; i++) {
            assertEquals(i, line.getEntryForIndex(i).getX(), 0f);
            assertEquals(seconds[i], line.getEntryForIndex(i).getY(), 0f);
            assertEquals(months[i], x.getValueFormatter().getFormattedValue(i, x));
        }
        assertEquals(0f, x.getAxisMinimum(), 0f);
        // The axis runs from 0 to 0.25 past the last index, 11.
        assertEquals(11.25f, x.getAxisMaximum(), 0f);
    }

    /** Picks the item through the toolbar's menu and returns the screen it started, if any. */
    static Intent menu(MainActivity main, int id) {
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(id, 0));
        // Null when the item started nothing, as when rate only shows a toast.
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the file as text without parsing, so any formatting difference counts.
     */
    String stored() throws Exception {
        try (InputStream in = app.openFileInput("plankchallenge.json")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
