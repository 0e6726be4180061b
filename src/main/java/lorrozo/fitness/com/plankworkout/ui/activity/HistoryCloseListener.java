/*
 * Each click on the attached view calls finish() on the History activity it holds, closing that
 * screen.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

class HistoryCloseListener implements View.OnClickListener {
    History history;
    HistoryCloseListener(History history) {
        this.history = history;
    }
    @Override
    public void onClick(View v) {
        history.finish();
    }
}
