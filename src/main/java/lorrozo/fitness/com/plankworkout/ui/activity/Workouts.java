/*
 * Lists the workouts for one level, which is read from the realpos extra. Level 0 builds seventeen
 * placeholder Workout entries labelled a to q. Any other level loads plankworkout.json on a
 * background task and keeps only the entries whose id equals the level. The workouts list is what
 * the adapter shows and what OpenDetailWorkoutListener checks and forwards.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;

import lorrozo.fitness.com.plankworkout.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.ads.InterstitialAdManager;
import app.model.Workout;
import app.model.WorkoutResponse;
import app.ui.adapter.WorkoutAdapter;

public class Workouts extends AppCompatActivity
{

    Toolbar toolbar;
    ListView workoutList;
    Button startButton;
    /**
     * Filled by setupList or LoadWorkoutsTask, and the same list object is handed to the adapter.
     */
    ArrayList<Workout> workouts;
    WorkoutAdapter adapter;
    AdView adView;
    /**
     * Read from the realpos extra, with 0 as the default. The value 0 selects the placeholder path
     * and the Create Workout title.
     */
    int levelId;
    InterstitialAdManager adHelper = null;

    /**
     * Counts the workouts whose seconds are above zero and needs two or more. For example, seconds
     * 30, 0 and 45 give a count of 2, so the result is true.
     */
    final boolean hasEnoughSelected()
    {
        int workoutCount = 0;
        for(int i = 0; i < workouts.size(); i++)
        {
            if(workouts.get(i).getSeconds() > 0)
                workoutCount++;
        }
        return workoutCount >= 2;
    }

    private void setupList()
    {
        workouts = new ArrayList<>();
        if(readLevelExtra() == 0)
        {
            workouts.add(new Workout(0, "a", 0, "a"));
            workouts.add(new Workout(0, "b", 0, "b"));
            workouts.add(new Workout(0, "c", 0, "c"));
            workouts.add(new Workout(0, "d", 0, "d"));
            workouts.add(new Workout(0, "e", 0, "e"));
            workouts.add(new Workout(0, "f", 0, "f"));
            workouts.add(new Workout(0, "g", 0, "g"));
            workouts.add(new Workout(0, "h", 0, "h"));
            workouts.add(new Workout(0, "i", 0, "i"));
            workouts.add(new Workout(0, "j", 0, "j"));
            workouts.add(new Workout(0, "k", 0, "k"));
            workouts.add(new Workout(0, "l", 0, "l"));
            workouts.add(new Workout(0, "m", 0, "m"));
            workouts.add(new Workout(0, "n", 0, "n"));
            workouts.add(new Workout(0, "o", 0, "o"));
            workouts.add(new Workout(0, "p", 0, "p"));
            workouts.add(new Workout(0, "q", 0, "q"));
            adapter = new WorkoutAdapter(this, R.layout.custom_item_list_level_workout, workouts);
            workoutList.setAdapter(adapter);
        } else
        {
            // The adapter is set only when the task finishes, so until then workouts is empty and
            // the list view has no adapter.
            new LoadWorkoutsTask().execute();
        }
        // Attached on both paths, and it reads workouts at click time. A tap before loading ends
        // sees an empty list and gets the toast.
        startButton.setOnClickListener(new OpenDetailWorkoutListener(this));
    }

    private void setupToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new WorkoutsCloseListener(this));
        if(levelId == 0)
            toolbar.setTitle("Create Workout");
        else
            toolbar.setTitle("Level " + levelId);
    }

    private void initViews()
    {
        adView = findViewById(R.id.adView);
        workoutList = findViewById(R.id.lv_workouts);
        startButton = findViewById(R.id.btn_start_ex);
        if(adHelper == null)
            adHelper = new InterstitialAdManager(Workouts.this);

    }

    private int readLevelExtra()
    {
        levelId = getIntent().getIntExtra("realpos", 0);
        return levelId;
    }

    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    /**
     * readLevelExtra runs first because setupToolbar picks its title from levelId and setupList
     * branches on it. initViews must come before setupList, which uses the list view and button.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workouts);
        readLevelExtra();
        setupToolbar();
        initViews();
        setupList();
    }

    /**
     * Parses plankworkout.json into a WorkoutResponse off the main thread. Back on the main thread
     * it appends the matching workouts and builds the adapter.
     */
    class LoadWorkoutsTask extends AsyncTask<Void, Void, WorkoutResponse>
    {

        protected final  WorkoutResponse doInBackground(Void... voids)
        {
            WorkoutResponse workoutResponse = null;
            Gson gson = new Gson();
            try {
                InputStream inputStream = getAssets().open("plankworkout.json");
                BufferedReader br = new BufferedReader(new InputStreamReader(inputStream));
                synchronized (this) {
                    workoutResponse = gson.fromJson(br, WorkoutResponse.class);
                }
                // Closing the reader also closes the underlying asset stream.
                br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return workoutResponse;
        }

        protected final void onPostExecute(WorkoutResponse workoutResponse)
        {
            super.onPostExecute(workoutResponse);
            Log.d("namework",""+ workoutResponse.getWorkouts().size());
            for(int i = 0; i < workoutResponse.getWorkouts().size(); i++)
            {
                // For example, with levelId 3 only entries whose getId() is 3 are appended, and
                // the rest are dropped.
                if(workoutResponse.getWorkouts().get(i).getId() == levelId)
                    workouts.add(workoutResponse.getWorkouts().get(i));
            }
            Log.d("data_size", "size" + workouts.size() + "idlevel" + levelId);
            adapter = new WorkoutAdapter(Workouts.this, R.layout.custom_item_list_level_workout, workouts);
            workoutList.setAdapter(adapter);
        }

    }

}
