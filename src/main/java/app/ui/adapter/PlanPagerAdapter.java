/*
 * Pager adapter with five plan pages, Beginner through Extreme, each pairing the same drawable
 * with its plan name. Pages are inflated from the item layout, bound by AdHelper, added to the
 * container and returned as their own keys. That makes isViewFromObject a plain equality test and
 * lets destroyItem simply remove the view.
 */
package app.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.AdHelper;

import lorrozo.fitness.com.plankworkout.R;

public class PlanPagerAdapter extends PagerAdapter {
    String[] planNames = {"Beginner Plan", "Intermediate Plan", "Hard Plan", "Advanced Plan", "Extreme Plan"};
    private final AdHelper.ListItem[] planItems;
    private Context context;
    private LayoutInflater inflater;
    public int currentPage;
    public PlanPagerAdapter(Context context) {
        // planItems follows planNames index for index; getCount uses planNames, so both arrays
        // must stay the same length.
        planItems = new AdHelper.ListItem[]{
                new AdHelper.ListItem(R.drawable.calender_workout, planNames[0]),
                new AdHelper.ListItem(R.drawable.calender_workout, planNames[1]),
                new AdHelper.ListItem(R.drawable.calender_workout, planNames[2]),
                new AdHelper.ListItem(R.drawable.calender_workout, planNames[3]),
                new AdHelper.ListItem(R.drawable.calender_workout, planNames[4])};
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return planNames.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view.equals(o);

    }

    @Override
    public int getItemPosition(Object object) {
        // Reports the externally set currentPage for any page object the pager asks about.
        return getCurrentPage();
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = inflater.inflate(R.layout.item, container, false);
        AdHelper.bindItemView(v, planItems[position]);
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
