/*
 * Calls finish() on the EndChallenge it holds each time the attached view is clicked, which closes
 * that screen.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class EndChallengeCloseListener implements View.OnClickListener {
    final EndChallenge challenge;
    EndChallengeCloseListener(EndChallenge challenge){
        this.challenge = challenge;
    }
    @Override
    public void onClick(View v) {
        this.challenge.finish();
    }
}
