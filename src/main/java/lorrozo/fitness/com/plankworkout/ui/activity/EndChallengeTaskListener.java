package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

/**
 * Each click creates and runs a new LoadChallengeTask of this EndChallenge.
 */
class EndChallengeTaskListener implements View.OnClickListener {
    final EndChallenge challenge;
    EndChallengeTaskListener(EndChallenge challenge){
        this.challenge = challenge;
    }
    @Override
    public void onClick(View v) {
        challenge.new LoadChallengeTask().execute();
    }
}
