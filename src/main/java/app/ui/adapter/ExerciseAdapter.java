/*
 * List adapter over a fixed array of 17 exercise keys, one row per key. Each key is handed to
 * AdHelper both to set the row image and to fetch its display name, so the row content depends
 * entirely on how AdHelper maps those keys. Views are recycled through an ExerciseViewHolder
 * stored as the view's tag.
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

import lorrozo.fitness.com.plankworkout.R;

public class ExerciseAdapter extends BaseAdapter {
    Context context;
    /**
     * The order here is the row order; getCount and getItem read this array directly, so adding a
     * key adds a row.
     */
    String[] exerciseKeys = {"a", "b", "c", "d", "e", "f", "g", "h", "i",
            "j", "k", "l", "m", "n", "o", "p", "q"};

    public ExerciseAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return exerciseKeys.length;
    }

    @Override
    public Object getItem(int i) {
        return exerciseKeys[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ExerciseViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ExerciseViewHolder();
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.custom_item_list_exercises, null);
            viewHolder.nameText = (TextView) view.findViewById(R.id.txt_name_workout);
            viewHolder.imageView = (ImageView) view.findViewById(R.id.img_workout);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ExerciseViewHolder) view.getTag();
        }

        // Image and name are set on every call, including for recycled views, so a reused row
        // shows the key at position i.
        AdHelper.setExerciseImage(exerciseKeys[i], viewHolder.imageView);
        viewHolder.nameText.setText(AdHelper.getExerciseName(exerciseKeys[i]));
        return view;
    }

    public class ExerciseViewHolder {
        TextView nameText;
        ImageView imageView;
    }
}
