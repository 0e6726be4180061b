/*
 * List adapter that renders Workout rows with name, thumbnail and "N Seconds" time text, looking
 * up the name and image through AdHelper with the workout's name as the key. Rows whose id is 0
 * are editable: getView shows the minus and plus buttons and attaches SubtractTimeListener and
 * AddTimeListener. Those listeners change seconds on the shared workouts list and update the
 * holder's text directly. Other rows hide both buttons. View holders are cached as the view's tag.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.ads.AdHelper;
import app.model.Workout;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;

public class WorkoutAdapter extends BaseAdapter {
    /**
     * Package-visible so the time listeners can read and change the Workout objects in place.
     */
    ArrayList<Workout> workouts;
    private int[] imageIds = new int[]{R.drawable.a, R.drawable.b, R.drawable.c,
            R.drawable.d, R.drawable.e, R.drawable.f, R.drawable.g, R.drawable.h,
            R.drawable.i, R.drawable.j, R.drawable.k, R.drawable.l, R.drawable.m,
            R.drawable.n, R.drawable.o, R.drawable.p, R.drawable.q};
    private Context context;
    private int layoutId;

    public WorkoutAdapter(Context context, int layoutId, ArrayList<Workout> workouts) {
        this.context = context;
        this.layoutId = layoutId;
        this.workouts = workouts;
    }

    @Override
    public int getCount() {
        return workouts.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        WorkoutViewHolder holder;

        // A view is inflated and its five children are looked up only when no recycled view is
        // offered.
        if (view == null) {
            holder = new WorkoutViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutId, null);
            holder.nameText = (TextView) view.findViewById(R.id.txt_name_workout);
            holder.timeText = (TextView) view.findViewById(R.id.txt_time);
            holder.thumbnail = (ImageView) view.findViewById(R.id.img_workout);
            holder.subButton = (ImageView) view.findViewById(R.id.img_sub);
            holder.plusButton = (ImageView) view.findViewById(R.id.img_plus);
            view.setTag(holder);
        } else
            holder = (WorkoutViewHolder) view.getTag();


        // Listeners are recreated on each bind with the current i, so a recycled row's buttons act
        // on the position it now shows rather than the one it showed before.
        if (workouts.get(i).getId() == 0) {
            Workout workout = workouts.get(i);
            holder.nameText.setText(AdHelper.getExerciseName(workout.getName()));
            holder.timeText.setText(workouts.get(i).getSeconds() + " Seconds");
            AdHelper.setExerciseImage(workout.getName(), holder.thumbnail);
            holder.subButton.setOnClickListener(new SubtractTimeListener(this, i, holder));
            holder.plusButton.setOnClickListener(new AddTimeListener(this, i, holder));
            // Shown again in case this row was recycled from a non-editable one.
            holder.subButton.setVisibility(View.VISIBLE);
            holder.plusButton.setVisibility(View.VISIBLE);

        } else {
            // Hiding the buttons keeps a recycled editable row from exposing controls on a fixed
            // workout; the old listeners stay attached, but a view that is gone receives no
            // clicks.
            holder.subButton.setVisibility(View.GONE);
            holder.plusButton.setVisibility(View.GONE);
            Workout workout = workouts.get(i);
            holder.nameText.setText(AdHelper.getExerciseName(workout.getName()));
            holder.timeText.setText(workout.getSeconds() + " Seconds");
            AdHelper.setExerciseImage(workout.getName(), holder.thumbnail);
        }

        return view;
    }

    public class WorkoutViewHolder {
        TextView nameText;
        TextView timeText;
        ImageView thumbnail;
        ImageView subButton;
        ImageView plusButton;
    }
}
