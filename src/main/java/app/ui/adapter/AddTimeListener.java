/*
 * Click handler for a workout row's plus button: it adds 10 seconds to the Workout at its captured
 * position and rewrites that row's time text, so 30 becomes "40 Seconds".
 */
package app.ui.adapter;

import android.view.View;

class AddTimeListener implements View.OnClickListener {

    final WorkoutAdapter adapter;
    final int position;
    final WorkoutAdapter.WorkoutViewHolder holder;

    AddTimeListener(WorkoutAdapter adapter, int position, WorkoutAdapter.WorkoutViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.workouts.get(position).setSeconds(adapter.workouts.get(position).getSeconds() + 10);
        holder.timeText.setText(adapter.workouts.get(position).getSeconds() + " Seconds");
    }
}
