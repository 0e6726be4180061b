// Stand-in for the Infinite Cycle ViewPager library (not rebuilt): a ViewPager that cycles its pages endlessly.
package com.gigamole.infinitecycleviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages are drawn as a plain ViewPager draws them, without the library's scaling of the pages
 * beside the current one.
 */
public class HorizontalInfiniteCycleViewPager extends ViewPager {

    private static final int VIRTUAL_COUNT = 10000000;
    // Divisible by both 5 and 7, so virtual START + k shows real page k.
    private static final int START = 4999995;

    public HorizontalInfiniteCycleViewPager(Context context) {
        super(context);
    }

    public HorizontalInfiniteCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        super.setAdapter(new CycleAdapter(adapter));
        super.setCurrentItem(START, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(START + item);
    }

    private static class CycleAdapter extends PagerAdapter {

        private final PagerAdapter real;

        CycleAdapter(PagerAdapter real) {
            this.real = real;
        }

        private int toReal(int position) {
            return position % real.getCount();
        }

        @Override
        public int getCount() {
            return real.getCount() == 0 ? 0 : VIRTUAL_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_UNCHANGED;
        }
    }
}
