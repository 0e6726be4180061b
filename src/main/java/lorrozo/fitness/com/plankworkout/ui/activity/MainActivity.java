/*
 * Home screen. onCreate inflates the layout, initialises Mobile Ads, builds the toolbar, finds the
 * four tiles and the banner ad, and gives each tile a click listener. It then handles first-run
 * data: while check_data in the saveSetting preferences is false, the bundled plankchallenge.json
 * asset is read into one string and handed to AdHelper.saveToFile. The flag is then written back.
 * The screen also offers a share action and ways to open the store listing.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import lorrozo.fitness.com.plankworkout.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.ads.AdHelper;

public class MainActivity extends AppCompatActivity
{

    Toolbar toolbar;


    LinearLayout workoutLayout;
    LinearLayout calendarLayout;
    LinearLayout exercisesLayout;
    RelativeLayout historyLayout;
    AdView adView;
    /**
     * Becomes true once the challenge asset has been opened. It is loaded from and saved to the
     * check_data preference.
     */
    boolean dataChecked;

    private void setClickListeners()
    {
        workoutLayout.setOnClickListener(new WorkoutLevelClickListener(this));

        calendarLayout.setOnClickListener(new ChallengeLevelClickListener(this));

        exercisesLayout.setOnClickListener(new ExercisesClickListener(this));


        historyLayout.setOnClickListener(new HistoryClickListener(this));


    }


    private void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setOnMenuItemClickListener(new ToolbarMenuListener(this));
        toolbar.inflateMenu(R.menu.menu_list);

        toolbar.setTitle("Plank Workout");
    }

    private void initViews() {

        workoutLayout = findViewById(R.id.layout1);
        calendarLayout = findViewById(R.id.layout_calender);
        exercisesLayout = findViewById(R.id.layout_exercises);
        historyLayout = findViewById(R.id.layout3);
        adView = findViewById(R.id.adView);
        AdHelper.loadBannerAd(this, adView);
    }

    private void loadPreferences() {
        SharedPreferences sp = getSharedPreferences("saveSetting", MODE_PRIVATE);
        if (sp != null) {
            dataChecked = sp.getBoolean("check_data", false);
            // Only a launch with check_data still false reads the asset. That covers the first run
            // and any run where the asset could not be opened before.
            if (!dataChecked) {
                AdHelper.saveToFile(readChallengeJson(), MainActivity.this);
            }
        } else {
            Toast.makeText(MainActivity.this, "Use the default  setting", Toast.LENGTH_LONG).show();
        }
    }

    private String readChallengeJson() {
        // If opening or reading throws, this initial value is what gets returned.
        String json = "";
        try {
            InputStream is = getAssets().open("plankchallenge.json");

            if (is != null) {
                // Set as soon as the asset opens, before any line is read. A later read error
                // therefore still leaves the flag true, and saveSettings stores it.
                dataChecked = true;
                InputStreamReader streamReader = new InputStreamReader(is);

                BufferedReader bufferedReader = new BufferedReader(streamReader);
                StringBuilder stringBuilder = new StringBuilder();
                String line;
                // readLine drops line breaks, so the lines are joined with no separator.
                while ((line = bufferedReader.readLine()) != null)
                    stringBuilder.append(line);

                is.close();

                json = stringBuilder.toString();
            }
        } catch (FileNotFoundException e) {
            Log.e("login activity", "File not found: " + e.toString());
        } catch (IOException e) {
            Log.e("login activity", "Can not read file: " + e.toString());
        }
        return json;

    }

    /**
     * Sends a plain-text share intent through a chooser titled Share With. The text is a store
     * link built from this package name.
     */
    final void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
        String titleIntent = "Plank Workout - Plank Challenge Free(30 Days)";
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, titleIntent);
        shareIntent.putExtra(Intent.EXTRA_TEXT, link);
        startActivity(Intent.createChooser(shareIntent, "Share With"));
    }

    /**
     * Tries the market-details URL from resources first. If no app handles it, it falls back to
     * the play-store URL, and if that also fails it shows a toast asking to install the store.
     */
    public void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_market_details) + getPackageName())));
        } catch (ActivityNotFoundException e) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.url_playstore_app) + getPackageName())));
            } catch (Exception ex) {
                Toast.makeText(context, R.string.install_google_play_store, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Sends the same market-details intent with flags, so the store opens as a separate document
     * task and is kept out of history. With no handler it falls back to openPlayStore, which tries
     * the second URL.
     */
    public void openPlayStoreWithFlags(Context context) {
        try {
            Uri uri = Uri.parse(context.getString(R.string.url_market_details) + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            openPlayStore(context);
        }
    }

    /**
     * Stores dataChecked under check_data. apply writes asynchronously, so the value may not be on
     * disk yet when this returns.
     */
    public void saveSettings() {
        SharedPreferences sharedPreferences = getSharedPreferences("saveSetting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("check_data", dataChecked);
        editor.apply();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobileAds.initialize(MainActivity.this, getResources().getString(R.string.ADMOB_APP_ID));
        initToolbar();

        initViews();
        setClickListeners();

        loadPreferences();
        // Runs right after loadPreferences, so the flag the asset read just set is kept for the
        // next launch.
        saveSettings();
    }

}
