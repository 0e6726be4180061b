/*
 * Shows a finished workout's total seconds and exercise count from the keys DetailWorkout sends.
 * It also creates an interstitial manager, and the toolbar and done button close the screen
 * through EndWorkoutExitListener and EndWorkoutCloseListener. initViews must run before
 * readExtras, which fills the text views it assigns.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.InterstitialAdManager;

public class EndWorkout extends AppCompatActivity {
    Toolbar toolbar;
    Button doneButton;
    TextView timeText, exercisesText;
    int totalExercises;
    int totalTime;
    com.google.android.gms.ads.AdView adView;
    InterstitialAdManager adHelper = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end_workout);
        setupToolbar();
        initViews();
        readExtras();
    }

    // Listener to handle back in hardware
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * Missing keys read as 0, which would show as Time: 0(s).
     */
    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        totalTime = bundle.getInt("total_time");
        totalExercises = bundle.getInt("total_exercises");
        timeText.setText("Time: " + totalTime + "(s)");
        exercisesText.setText("Exercises: " + totalExercises);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new EndWorkoutExitListener(this));
        toolbar.setTitle("Congratulations");
    }


    private void initViews() {
        adView = (AdView) findViewById(R.id.adView);
        // adHelper starts null, so a manager is built on every onCreate.
        if (adHelper == null) {
            adHelper = new InterstitialAdManager(this);
        }
        doneButton = (Button) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new EndWorkoutCloseListener(this));
        exercisesText = (TextView) findViewById(R.id.txt_exercises_total);
        timeText = (TextView) findViewById(R.id.txt_time_total);

    }

}
