/*
 * Handles taps on the Day toolbar menu. The reset item starts a ResetDayTask on the activity, and
 * any other item is reported as not handled.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import lorrozo.fitness.com.plankworkout.R;

class DayMenuItemClickListener
    implements Toolbar.OnMenuItemClickListener
{

    final Day activity;

    DayMenuItemClickListener(Day day)
    {
        activity = day;
    }

    public boolean onMenuItemClick(MenuItem menuitem)
    {
        switch(menuitem.getItemId())
        {
        default:
            break;

        case R.id.menu_reset:
            // Qualified creation: ResetDayTask is an inner class, so it needs this Day instance as
            // its enclosing object.
            activity.new ResetDayTask().execute();
            return true;
        }
        return false;
    }
}
