/*
 * Pager adapter with seven pages: a "Create Workout" page followed by six level pages, each built
 * from the same drawable and its label. instantiateItem inflates one item layout, lets AdHelper
 * bind the ListItem to it, adds it to the container and returns the view itself as the page key.
 * isViewFromObject compares against that key and destroyItem removes it. currentPage is a public
 * field set from outside and reported by getItemPosition.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdHelper;

import lorrozo.fitness.com.plankworkout.R;

public class LevelPagerAdapter extends PagerAdapter {
    String[] levelNames = {"Create Workout", "Level 1 - 05:00 mins", "Level 2 - 06:00 mins", "Level 3 - 09:00 mins", "Level 4 - 10:00 mins", "Level 5 - 11:00 mins", "Level 6 - 12:00 mins"};
    private final AdHelper.ListItem[] levelItems;
    private Context context;
    private LayoutInflater inflater;
    public int currentPage;
    public LevelPagerAdapter(Context context) {
        // levelItems is index-aligned with levelNames, so the position in instantiateItem picks
        // the matching label.
        levelItems = new AdHelper.ListItem[]{
                new AdHelper.ListItem(R.drawable.img_18, levelNames[0]),
                new AdHelper.ListItem(R.drawable.img_18, levelNames[1]),
                new AdHelper.ListItem(R.drawable.img_18, levelNames[2]),
                new AdHelper.ListItem(R.drawable.img_18, levelNames[3]),
                new AdHelper.ListItem(R.drawable.img_18, levelNames[4]),
                new AdHelper.ListItem(R.drawable.img_18, levelNames[5]),
                new AdHelper.ListItem(R.drawable.img_18, levelNames[6])
        };
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return levelNames.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page object gets the same answer, currentPage, whenever the pager asks after
        // notifyDataSetChanged.
        return getCurrentPage();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.item, container, false);
        AdHelper.bindItemView(v, levelItems[position]);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        container.removeView((View) object);
    }

    public int getCurrentPage() {
        return currentPage;
    }
}
