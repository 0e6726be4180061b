/*
 * Opens the Challenges screen when a row of the Day list is tapped. It passes the day, the level
 * and the Day activity's workout list as bundle extras.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class DayItemClickListener implements android.widget.AdapterView.OnItemClickListener
{

    final Day activity;

    DayItemClickListener(Day day)
    {
        activity = day;
    }

    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
    {
        Intent intent = new Intent(activity, Challenges.class);
        Bundle bundle = new Bundle();
        // List positions start at 0 while day ids start at 1, so tapping the third row sends
        // day_id 3.
        bundle.putInt("day_id", position + 1);
        bundle.putInt("level_id", activity.levelId);
        bundle.putParcelableArrayList("list_challenge", activity.dayWorkouts);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
