/*
 * List adapter that shows one row per Checkpoint, with the checkpoint name and a check icon.
 * getView inflates the given layout only for a new view and caches its two child views in a
 * DayViewHolder tag. It rebinds the name and icon visibility on every call, so a reused row never
 * keeps an earlier position's state.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.model.Checkpoint;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;

public class DayAdapter extends BaseAdapter {
    Context context;
    int layoutId;
    ArrayList<Checkpoint> days;

    public DayAdapter(Context context, ArrayList<Checkpoint> days, int layoutId) {
        this.context = context;
        this.days = days;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return days.size();
    }

    @Override
    public Object getItem(int i) {
        return days.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids.
        return i;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DayViewHolder viewHolder;
        if (view == null) {
            viewHolder = new DayViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(layoutId, null);
            viewHolder.dayText = (TextView) view.findViewById(R.id.txt_day);
            viewHolder.checkIcon = (ImageView) view.findViewById(R.id.img_check);
            viewHolder.dayText.setText(days.get(i).getName());
            view.setTag(viewHolder);
        } else {
            viewHolder = (DayViewHolder) view.getTag();
        }
        // The name is set again on every call because a recycled view still carries the text of
        // the row it showed before. The icon test below uses the 1-based day number i + 1: with i
        // = 3 (day 4) the icon stays gone even when done, while i = 4 (day 5) shows it if done.
        viewHolder.dayText.setText(days.get(i).getName());
        // Days 4, 8, ..., 28 never show the check mark
        if (days.get(i).getDone() && i + 1 != 4 && i + 1 != 8 && i + 1 != 12 && i + 1 != 16 && i + 1 != 20 && i + 1 != 24 && i + 1 != 28)
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        else
            viewHolder.checkIcon.setVisibility(View.GONE);
        return view;
    }

    public class DayViewHolder {
        TextView dayText;
        ImageView checkIcon;
    }
}
