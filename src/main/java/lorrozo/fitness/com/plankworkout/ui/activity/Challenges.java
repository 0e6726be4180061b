/*
 * Reads the level, the day and the full day list from the intent and keeps that day's exercise
 * entries as Workout objects. It shows them through WorkoutAdapter above a start button. onCreate
 * runs readExtras first, because the toolbar title needs dayId and the adapter needs challenges.
 * ChallengeTest expects level 1, day 2 to give two rows, the first showing "22 Seconds" with no
 * plus icon. It also expects start to hand both workouts and the day to DetailChallenge while this
 * screen finishes.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;

import app.model.Workout;
import app.ui.adapter.WorkoutAdapter;

/**
 * Lists the exercises of one day of a plan, opened from Day, and starts them in DetailChallenge.
 */
public class Challenges extends AppCompatActivity
{
    Toolbar toolbar;
    ListView challengeList;
    Button startButton;
    AdView adView;
    int levelId, dayId;
    ArrayList<Workout> challenges;

    /**
     * The day's entries other than its day row (seconds 1) become workouts; the level id keeps
     * their seconds fixed in WorkoutAdapter.
     */
    private void readExtras()
    {
        // The intent must carry level_id, day_id and list_challenge. With no extras, getExtras
        // returns null and the next line throws. A missing day_id reads as 0 and matches no entry,
        // since days are numbered from 1.
        Bundle bundle = getIntent().getExtras();
        levelId = bundle.getInt("level_id");
        dayId = bundle.getInt("day_id");
        ArrayList<app.model.Day> days = bundle.getParcelableArrayList("list_challenge");
        challenges = new ArrayList<>();
        // The list's order is kept, so exercises appear in the order the file stores them.
        for (app.model.Day day : days) {
            if (day.getDay() == dayId && day.getSeconds() != 1)
                challenges.add(new Workout(levelId, day.getTitle(), day.getSeconds(), day.getTitle()));
        }
    }

    private void setupToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new ChallengesCloseListener(this));
        toolbar.setTitle("Day " + dayId);
    }

    private void setupViews()
    {
        adView = findViewById(R.id.adView);
        challengeList = findViewById(R.id.lv_workouts);
        startButton = findViewById(R.id.btn_start_ex);
        challengeList.setAdapter(new WorkoutAdapter(this, R.layout.custom_item_list_level_workout, challenges));
        startButton.setOnClickListener(new OpenDetailChallengeListener(this));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);
        readExtras();
        setupToolbar();
        setupViews();
    }
}
