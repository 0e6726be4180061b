/*
 * Click handler that closes the Day screen by calling finish on the activity it stores.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class DayCloseListener implements android.view.View.OnClickListener
{

    final Day activity;

    DayCloseListener(Day day)
    {
        activity = day;
    }

    public void onClick(View view)
    {
        activity.finish();
    }
}
