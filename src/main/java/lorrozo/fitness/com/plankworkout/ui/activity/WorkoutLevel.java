/*
 * Level picker screen. It sets up a toolbar, a range bar starting at value 0, an infinite cycle
 * pager with a LevelPagerAdapter, and a start button. The range bar listener, the pager listener,
 * the pager click listener and the start button listener all receive this activity.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;

import com.appyvet.materialrangebar.RangeBar;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.InterstitialAdManager;
import app.ui.adapter.LevelPagerAdapter;

public class WorkoutLevel extends AppCompatActivity
{
    Toolbar toolbar;
    RangeBar rangeBar;

    HorizontalInfiniteCycleViewPager levelPager;
    Button startButton;
    InterstitialAdManager adHelper = null;
    int selectedLevel;


    /**
     * Seven titles. Index 0 is the create-workout entry, and indices 1 to 6 name the levels.
     */
    String[] levelTitles = {"CREATE WORKOUT", "LEVEL 1 - 05:00 mins", "LEVEL 2 - 06:00 mins", "LEVEL 3 - 09:00 mins", "LEVEL 4 - 10:00 mins", "LEVEL 5 - 11:00 mins", "LEVEL 6 - 12:00 mins"};


    private void setupListeners()
    {
        // The pin is placed at 0 before the change listener is attached.
        rangeBar.setSeekPinByValue(0.0F);
        rangeBar.setOnRangeBarChangeListener(new WorkoutLevelRangeListener(this));
        levelPager.addOnPageChangeListener(new WorkoutLevelPageListener(this));
        levelPager.setOnClickListener(new NoOpClickListener(this));
        startButton.setOnClickListener(new StartWorkoutsClickListener(this));
    }

    private void setupToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new FinishClickListener(this));

        toolbar.setTitle("Level");
    }

    private void setupViews()
    {
        rangeBar = findViewById(R.id.rangebar1);
        startButton = findViewById(R.id.btn_go);
        levelPager = findViewById(R.id.hicvp);
        levelPager.setAdapter(new LevelPagerAdapter(this));
    }

    public void onBackPressed()
    {
        super.onBackPressed();
        finish();
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_level);
        setupToolbar();
        setupViews();
        // Order matters: setupListeners uses the range bar, pager and button that setupViews looks
        // up, so it must run last.
        setupListeners();
    }
}
