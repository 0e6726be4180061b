/*
 * Shows a finished challenge day's time and exercise count, taken from the launching intent. The
 * done button is wired to EndChallengeTaskListener. LoadChallengeTask reads plankchallenge.json
 * from app-private storage and marks completed the day whose level and day match level_id and
 * day_id. It then writes every day back through AdHelper.saveToFile and closes the screen. An
 * interstitial manager is created only for levels divisible by four.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import lorrozo.fitness.com.plankworkout.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.ads.AdHelper;
import app.ads.InterstitialAdManager;
import app.model.ChallengeResponse;
import app.model.Day;

public class EndChallenge extends AppCompatActivity {
    Toolbar toolbar;
    Button doneButton;
    TextView timeText, exercisesText;
    /**
     * Filled by LoadChallengeTask with every stored day, not just the finished one.
     */
    ArrayList<Day> workouts;
    int levelId, dayId;
    int totalExercises;
    int totalTime;
    /**
     * Stays null unless level_id is a multiple of 4, e.g. levels 0, 4 and 8 get a manager and
     * level 3 does not.
     */
    InterstitialAdManager adHelper = null;
    AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_challenge);
        setupToolbar();
        initViews();
        // readExtras writes into the text views, so it must run after initViews assigns them.
        readExtras();
    }

    // Listener to handle back in hardware
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    // Task to load the json file for the workouts
    class LoadChallengeTask extends AsyncTask<Void, Void, ChallengeResponse> {

        @Override
        protected ChallengeResponse doInBackground(Void... params) {
            ChallengeResponse cResponse = null;
            // The lock is this task instance.
            synchronized (this) {

                try {

                    Gson gson = new Gson();
                    FileInputStream stream = getApplicationContext().openFileInput("plankchallenge.json");
                    BufferedReader jsonReader = new BufferedReader(new InputStreamReader(stream));
                    cResponse = gson.fromJson(jsonReader, ChallengeResponse.class);
                    jsonReader.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

            return cResponse;
        }

        @Override
        protected void onPostExecute(ChallengeResponse challengeResponse) {
            super.onPostExecute(challengeResponse);
            // A file that cannot be read is left alone, and the screen stays open.
            if (challengeResponse == null) return;
            // workouts is refilled with every stored day, so its indices line up with the list
            // markCompleted scans, and a second tap on done saves each day once.
            workouts.clear();
            for (int i = 0; i < challengeResponse.getDays().size(); i++) {
                workouts.add(challengeResponse.getDays().get(i));
            }
            markCompleted(workouts);
            AdHelper.saveToFile(String.valueOf(buildJson(workouts)), EndChallenge.this);
            finish();
        }
    }

    private String toJson(Day day) {
        // serializeNulls makes null fields appear as null instead of being left out, so each saved
        // day keeps every key.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        Gson gson = gsonBuilder.create();
        return gson.toJson(day);
    }

    // Build the json file to write the day completed
    private StringBuffer buildJson(ArrayList<Day> daysList) {
        // Each day's JSON is joined with commas under the plankchallenge key, e.g. two days give {
        // "plankchallenge": [{...},{...}]}, and an empty list gives an empty array.
        StringBuffer json = new StringBuffer();
        json.append("{ \"plankchallenge\": [");
        boolean first = true;
        for (Day day : daysList) {
            if (first) {
                first = false;
            } else {
                json.append(",");
            }

            json.append(toJson(day));

        }

        json.append("]}");
        return json;
    }

    // Marks the day matching the current level and day as completed
    private void markCompleted(ArrayList<Day> days) {
        // The match is checked on days but set on workouts at the same index, which is correct
        // only because the caller passes workouts itself; every matching entry is marked,
        // duplicates included.
        for (int i = 0; i < days.size(); i++) {
            if (days.get(i).getLevel() == levelId && days.get(i).getDay() == dayId) {
                workouts.get(i).setCompleted(true);
            }
        }

    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        // Missing keys read as 0.
        levelId = bundle.getInt("level_id");
        dayId = bundle.getInt("day_id");
        totalTime = bundle.getInt("total_time");
        totalExercises = bundle.getInt("total_exercises");
        timeText.setText("Time: " + totalTime + "(s)");
        exercisesText.setText("Exercises: " + totalExercises);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new EndChallengeCloseListener(this));
        toolbar.setTitle("Congratulations");
    }


    private void initViews() {
        adView = (AdView) findViewById(R.id.adView);
        // getIntExtra falls back to 0, and 0 % 4 == 0, so an intent without level_id still gets a
        // manager.
        if (adHelper == null && getIntent().getIntExtra("level_id", 0) % 4 == 0) {
            adHelper = new InterstitialAdManager(this);
        }
        doneButton = (Button) findViewById(R.id.btn_done);
        workouts = new ArrayList<>();

        doneButton.setOnClickListener(new EndChallengeTaskListener(this));

        exercisesText = (TextView) findViewById(R.id.txt_exercises_total);
        timeText = (TextView) findViewById(R.id.txt_time_total);

    }


}
