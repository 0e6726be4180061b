/*
 * Lists the exercises through ExerciseAdapter, with a back toolbar handled by
 * ExercisesCloseListener. An interstitial manager is created while the list is set up; init holds
 * no steps.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import lorrozo.fitness.com.plankworkout.R;

import app.ads.InterstitialAdManager;
import app.ui.adapter.ExerciseAdapter;

public class Exercises extends AppCompatActivity {
    Toolbar toolbar;
    AdView adView;
    InterstitialAdManager adHelper = null;
    ListView listView;
    ExerciseAdapter exerciseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercises);
        setupToolbar();
        setupList();
        init();
    }

    private void init() {
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new ExercisesCloseListener(this));
        toolbar.setTitle("Exercises");
    }

    private void setupList() {
        // adHelper starts null, so a manager is built each time the screen is created.
        if (adHelper == null) {
            adHelper = new InterstitialAdManager(this);
        }
        adView = (AdView) findViewById(R.id.adView);
        listView = (ListView) findViewById(R.id.lvExercises);
        // The adapter receives only this activity and must supply its rows by itself.
        exerciseAdapter = new ExerciseAdapter(Exercises.this);
        listView.setAdapter(exerciseAdapter);
    }
}
