/*
 * Shows the 30-day plan of one level as a list of rows. onCreate reads the level from an intent
 * extra, titles the toolbar and starts LoadDayTask. LoadDayTask, ResetDayTask and RefreshDayTask
 * each parse plankchallenge.json from app storage off the main thread, then on the main thread
 * rebuild the shared dayWorkouts and dayItems lists from the days of the current level. The reset
 * also clears those days' completed flags and writes every day back through AdHelper.saveToFile,
 * and onRestart runs a refresh. Only LoadDayTask creates the adapter; the other two reuse it and
 * call notifyDataSetChanged.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.ads.AdHelper;
import app.model.ChallengeResponse;
import app.model.Checkpoint;
import app.ui.adapter.DayAdapter;

import lorrozo.fitness.com.plankworkout.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;

public class Day extends AppCompatActivity {

    AdView adView;
    Toolbar toolbar;
    ListView dayList;
    /**
     * 1-based level number, taken as the "realpos" extra plus one; every task compares each parsed
     * day's level against it.
     */
    int levelId;

    /**
     * Days of the current level in file order, rebuilt by every task; it holds the parsed objects
     * themselves, so ResetDayTask can clear their flags before saving.
     */
    ArrayList<app.model.Day> dayWorkouts;
    /**
     * Rows backing the adapter; the tasks clear and refill this same list instead of replacing it,
     * which is what lets notifyDataSetChanged show the new rows.
     */
    ArrayList<Checkpoint> dayItems;

    DayAdapter adapter;
    /**
     * Thirty titles, with every fourth one (indices 3, 7, ..., 27) a rest day; they are given to
     * rows by position, so row i gets dayTitles[i].
     */
    String[] dayTitles = {"DAY 1", "DAY 2", "DAY 3", "REST DAY", "DAY 5", "DAY 6", "DAY 7", "REST DAY", "DAY 9", "DAY 10", "DAY 11", "REST DAY", "DAY 13", "DAY 14", "DAY 15", "REST DAY", "DAY 17", "DAY 18", "DAY 19", "REST DAY", "DAY 21", "DAY 22", "DAY 23", "REST DAY", "DAY 25", "DAY 26", "DAY 27", "REST DAY", "DAY 29", "DAY 30"};

    /**
     * Both lists must exist before the task runs, because its onPostExecute clears and fills them.
     */
    private void loadDays() {
        dayWorkouts = new ArrayList<>();
        dayItems = new ArrayList<>();
        new LoadDayTask().execute();
    }

    class LoadDayTask extends AsyncTask<Void, Void, ChallengeResponse> {

        /**
         * Returns null when the file can't be opened or read. Then no rows are shown, and the
         * reset and the refresh below change nothing.
         */
        @Override
        protected ChallengeResponse doInBackground(Void... voids) {
            Gson gson = new Gson();
            ChallengeResponse challengeResponse = null;
            try {
                // All three tasks read this same file name.
                FileInputStream stream = getApplicationContext().openFileInput("plankchallenge.json");
                Reader reader = new BufferedReader(new InputStreamReader(stream));
                synchronized (this) {
                    challengeResponse = gson.fromJson(reader, ChallengeResponse.class);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return challengeResponse;
        }

        @Override
        protected void onPostExecute(ChallengeResponse challengeResponse) {
            super.onPostExecute(challengeResponse);
            if (challengeResponse == null) return;

            dayItems.clear();
            dayWorkouts.clear();

            // Keeps only days whose level equals levelId; for example, with levelId 2 a day of
            // level 1 is skipped.
            for (int j = 0; j < challengeResponse.getDays().size(); j++) {
                if (challengeResponse.getDays().get(j).getLevel() == levelId) {
                    dayWorkouts.add(challengeResponse.getDays().get(j));
                }
            }

            //Load days
            for (int i = 0; i < dayWorkouts.size(); i++) {
                // Only days with seconds exactly 1 become rows, each carrying its completed flag
                // and a null name until the title loop below sets it.
                if (dayWorkouts.get(i).getSeconds() == 1) {
                    dayItems.add(new Checkpoint(null, dayWorkouts.get(i).isCompleted()));
                }
            }
            // Titles are applied by index over all 30 titles, so at least 30 rows are needed here:
            // fewer makes get(i) throw IndexOutOfBoundsException, and any rows past 30 stay
            // unnamed.
            for (int i = 0; i < dayTitles.length; i++) {
                dayItems.get(i).setName(dayTitles[i]);
            }
            adapter = new DayAdapter(Day.this, dayItems, R.layout.custom_item_list_day);
            // onPostExecute runs on the main thread, so setting the adapter on the list view here
            // is allowed.
            dayList.setAdapter(adapter);
        }
    }


    private int readLevelId() {
        // A missing extra gives 0 and so level 1; realpos 2 gives level 3.
        levelId = getIntent().getIntExtra("realpos", 0) + 1;
        return levelId;
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new DayCloseListener(this));
        toolbar.setOnMenuItemClickListener(new DayMenuItemClickListener(this));
        toolbar.inflateMenu(R.menu.menu_reset);

        // Values outside 1 to 5 fall through the switch and leave the title unset.
        switch (readLevelId()) {
            case 1:
                toolbar.setTitle("Beginner plan");
                break;
            case 2:
                toolbar.setTitle("Intermediate plan");
                break;
            case 3:
                toolbar.setTitle("Hard plan");
                break;
            case 4:
                toolbar.setTitle("Advanced plan");
                break;
            case 5:
                toolbar.setTitle("Extreme plan");
                break;
        }
    }

    private void setupViews() {
        adView = (AdView) findViewById(R.id.adView);
        dayList = (ListView) findViewById(R.id.lv_day);
        dayList.setOnItemClickListener(new DayItemClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_day_workout);

        // levelId must be set before loadDays; setupToolbar reads it again and gets the same
        // value.
        readLevelId();
        setupToolbar();
        // setupViews must run before loadDays because onPostExecute sets the adapter on dayList.
        setupViews();
        loadDays();
    }

    /**
     * Same read-and-rebuild as LoadDayTask, but it also clears completed for every day of this
     * level and saves the result before rebuilding the rows.
     */
    class ResetDayTask extends AsyncTask<Void, Void, ChallengeResponse> {

        @Override
        protected ChallengeResponse doInBackground(Void... voids) {
            Gson gson = new Gson();
            ChallengeResponse challengeResponse = null;
            try {
                FileInputStream stream = getApplicationContext().openFileInput("plankchallenge.json");
                Reader reader = new BufferedReader(new InputStreamReader(stream));
                synchronized (this) {
                    challengeResponse = gson.fromJson(reader, ChallengeResponse.class);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return challengeResponse;
        }

        @Override
        protected void onPostExecute(ChallengeResponse challengeResponse) {
            super.onPostExecute(challengeResponse);
            if (challengeResponse == null) return;

            dayItems.clear();
            dayWorkouts.clear();

            for (int j = 0; j < challengeResponse.getDays().size(); j++) {
                if (challengeResponse.getDays().get(j).getLevel() == levelId) {
                    // The flag is cleared on the parsed object, so the full list saved below, with
                    // days of all levels, carries the change while other levels keep their flags.
                    challengeResponse.getDays().get(j).setCompleted(false);
                    dayWorkouts.add(challengeResponse.getDays().get(j));
                }
            }
            // Saves every parsed day, not only this level's, wrapped by toJsonArray.
            AdHelper.saveToFile(String.valueOf(toJsonArray(challengeResponse.getDays())), Day.this);
            //Load days
            for (int i = 0; i < dayWorkouts.size(); i++) {
                if (dayWorkouts.get(i).getSeconds() == 1) {
                    dayItems.add(new Checkpoint(null, dayWorkouts.get(i).isCompleted()));
                }
            }
            for (int i = 0; i < dayTitles.length; i++) {
                dayItems.get(i).setName(dayTitles[i]);
            }
            // Relies on the adapter made by LoadDayTask; dayItems is the same list instance, so
            // the rebuilt rows appear.
            adapter.notifyDataSetChanged();
            Toast.makeText(Day.this, "Reset day", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the wrapper by hand, with commas only between entries: two days give "{
     * \"plankchallenge\": [" + day1 + "," + day2 + "]}", and an empty list gives "{
     * \"plankchallenge\": []}".
     */
    private StringBuffer toJsonArray(ArrayList<app.model.Day> days) {
        StringBuffer json = new StringBuffer("{ \"plankchallenge\": [");
        boolean isFirst = true;
        for (app.model.Day day : days) {
            if (isFirst)
                isFirst = false;
            else
                json.append(",");

            json.append(toJson(day));
        }
        json.append("]}");
        return json;
    }

    private String toJson(app.model.Day day) {
        // serializeNulls writes null fields as null instead of dropping them, so each saved day
        // keeps all its keys.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.serializeNulls();
        return gsonBuilder.create().toJson(day);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-reads the file each time the activity comes back from being stopped, so the rows show
        // the completion flags stored at that moment.
        new RefreshDayTask().execute();
    }

    /**
     * Same read-and-rebuild as LoadDayTask, with no save, reusing the existing adapter.
     */
    class RefreshDayTask extends AsyncTask<Void, Void, ChallengeResponse> {

        @Override
        protected ChallengeResponse doInBackground(Void... voids) {
            Gson gson = new Gson();
            ChallengeResponse challengeResponse = null;
            try {
                FileInputStream stream = getApplicationContext().openFileInput("plankchallenge.json");
                Reader reader = new BufferedReader(new InputStreamReader(stream));
                synchronized (this) {
                    challengeResponse = gson.fromJson(reader, ChallengeResponse.class);
                }
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return challengeResponse;
        }

        @Override
        protected void onPostExecute(ChallengeResponse challengeResponse) {
            super.onPostExecute(challengeResponse);
            if (challengeResponse == null) return;

            dayItems.clear();
            dayWorkouts.clear();

            for (int j = 0; j < challengeResponse.getDays().size(); j++) {
                if (challengeResponse.getDays().get(j).getLevel() == levelId) {
                    dayWorkouts.add(challengeResponse.getDays().get(j));
                }
            }

            //Load days
            for (int i = 0; i < dayWorkouts.size(); i++) {
                if (dayWorkouts.get(i).getSeconds() == 1) {
                    dayItems.add(new Checkpoint(null, dayWorkouts.get(i).isCompleted()));
                }
            }
            for (int i = 0; i < dayTitles.length; i++) {
                dayItems.get(i).setName(dayTitles[i]);
            }
            adapter.notifyDataSetChanged();
        }
    }

}
