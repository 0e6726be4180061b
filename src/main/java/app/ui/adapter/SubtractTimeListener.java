/*
 * Click handler for a workout row's minus button: it takes 10 seconds off the Workout at its
 * captured position, for example 30 to 20, and rewrites that row's time text.
 */
package app.ui.adapter;

import android.view.View;

class SubtractTimeListener implements View.OnClickListener {

    final WorkoutAdapter adapter;
    final int position;
    final WorkoutAdapter.WorkoutViewHolder holder;

    SubtractTimeListener(WorkoutAdapter adapter, int position, WorkoutAdapter.WorkoutViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A stored value at or below zero is reset to 0 instead of being lowered.
        if (adapter.workouts.get(position).getSeconds() <= 0)
            adapter.workouts.get(position).setSeconds(0);
        else
            adapter.workouts.get(position).setSeconds(adapter.workouts.get(position).getSeconds() - 10);

        holder.timeText.setText(adapter.workouts.get(position).getSeconds() + " Seconds");
    }
}
