/*
 * On click, moves from Challenges to DetailChallenge. It forwards the level id, day id and
 * challenge list in a bundle, then finishes Challenges so it is removed from the back stack.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class OpenDetailChallengeListener implements android.view.View.OnClickListener
{

    final Challenges activity;

    OpenDetailChallengeListener(Challenges challenges)
    {
        activity = challenges;
    }

    public void onClick(View view)
    {
        Intent intent = new Intent(activity, DetailChallenge.class);
        Bundle bundle = new Bundle();
        bundle.putInt("level_id", activity.levelId);
        bundle.putInt("day_id", activity.dayId);
        bundle.putParcelableArrayList("list_workout", activity.challenges);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
    }
}
