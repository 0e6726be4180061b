/*
 * Handles MainActivity's toolbar menu. Privacy policy opens a fixed address with ACTION_VIEW,
 * while share and rate call back into MainActivity. Returning true consumes the item, and any
 * other id returns false so that the tap can be handled elsewhere.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import lorrozo.fitness.com.plankworkout.R;

class ToolbarMenuListener implements Toolbar.OnMenuItemClickListener {
    final MainActivity activity;

    ToolbarMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_privacy_policy:
                // Any app that can view this address may open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://raw.githubusercontent.com/sample-dev/sample-notes/master/privacy_policy"));
                activity.startActivity(intent);
                return true;
            case R.id.menu_share:
                activity.shareApp();
                return true;
            case R.id.menu_rate:
                activity.openPlayStoreWithFlags(activity);
                return true;
        }
        return false;
    }
}
