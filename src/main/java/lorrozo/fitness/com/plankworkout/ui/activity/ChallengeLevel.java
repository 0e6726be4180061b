/*
 * onCreate wires the screen in a fixed order: toolbar, then the views with the plan pager adapter,
 * then listeners on those views. Each listener class is built with this activity. ChallengeTest
 * fixes the mapping: range-bar value v puts the pager on page 4999995 + v. Page p maps back to
 * plan (p - 4999995) mod 5, so 4999994 gives 4 and 4999988 gives 3. v + 1 stars show, and start
 * opens Day with realpos equal to the plan index.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;

import com.appyvet.materialrangebar.RangeBar;
import com.gigamole.infinitecycleviewpager.HorizontalInfiniteCycleViewPager;

import lorrozo.fitness.com.plankworkout.R;

import app.ui.adapter.PlanPagerAdapter;

/**
 * Plan picker of the 30-day challenge. The range bar, the pager and the stars follow each other,
 * and the start button opens the chosen plan's days.
 */
public class ChallengeLevel extends AppCompatActivity
{
    Toolbar toolbar;
    RangeBar rangeBar;
    HorizontalInfiniteCycleViewPager pager;
    Button startButton;
    ImageView star1, star2, star3, star4, star5;
    int selectedLevel;

    /**
     * Titles are indexed 0 to 4, like the range-bar values and realpos.
     */
    String[] levels = {"BEGINNER PLAN", "INTERMEDIATE PLAN", "HARD PLAN", "ADVANCED PLAN", "EXTREME PLAN"};

    private void setupListeners()
    {
        // Runs before any listener is attached, so this first placement of the pin on plan 0
        // notifies nothing.
        rangeBar.setSeekPinByValue(0.0F);
        rangeBar.setOnRangeBarChangeListener(new LevelRangeChangeListener(this));
        pager.addOnPageChangeListener(new LevelPageChangeListener(this));
        startButton.setOnClickListener(new OpenDayClickListener(this));
    }

    private void setupToolbar()
    {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new ChallengeLevelCloseListener(this));
        toolbar.setTitle("Plan");
    }

    private void setupViews()
    {
        rangeBar = findViewById(R.id.rangebar1);
        startButton = findViewById(R.id.btn_go);
        star1 = findViewById(R.id.star1);
        star2 = findViewById(R.id.star2);
        star3 = findViewById(R.id.star3);
        star4 = findViewById(R.id.star4);
        star5 = findViewById(R.id.star5);
        pager = findViewById(R.id.hicvp);
        pager.setAdapter(new PlanPagerAdapter(this));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_level);
        setupToolbar();
        // setupViews must run before setupListeners, which attaches to the views it finds. In the
        // reverse order those fields would still be null.
        setupViews();
        setupListeners();
    }
}
