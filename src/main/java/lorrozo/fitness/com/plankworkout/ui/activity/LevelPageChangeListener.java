/*
 * Keeps the ChallengeLevel star row and range bar in step with the pager. Each page selection is
 * turned into a level index, which is stored on the activity as selectedLevel, pushed to the range
 * bar and shown as one to five visible stars. The scroll callbacks do nothing.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

class LevelPageChangeListener implements ViewPager.OnPageChangeListener
{

    /**
     * Activity whose levels array, selectedLevel, rangeBar and star views this listener reads and
     * writes.
     */
    final ChallengeLevel activity;

    LevelPageChangeListener(ChallengeLevel challengelevel)
    {
        activity = challengelevel;
    }

    public void onPageScrollStateChanged(int state)
    {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
    }

    /**
     * Example with 5 levels: position 4999997 gives offset 2, so level 2. Position 4999993 gives
     * offset -2, which becomes 3. An offset below minus the length still maps onto 0..length-1,
     * so position 4999988 gives level 3.
     */
    public void onPageSelected(int position)
    {
        // map the infinite pager's virtual position back to a level index
        int offset = position - 4999995;
        int index = offset < 0 ? offset + activity.levels.length : offset;
        // With a positive length, floorMod always lands in 0..length-1. An empty levels array
        // makes floorMod throw ArithmeticException, so levels must hold at least one entry.
        activity.selectedLevel = Math.floorMod(index, activity.levels.length);
        if(activity.selectedLevel >= 0)
            activity.rangeBar.setSeekPinByValue(activity.selectedLevel);
        // Levels 0 to 3 break out so star5 is hidden after the switch. Level 4 shows all five
        // stars and returns early, and any higher index returns without touching the stars.
        switch(activity.selectedLevel)
        {
        default:
            return;

        // Level n shows stars 1 to n+1. For example, level 1 shows star1 and star2 and hides star3
        // to star5.
        case 0:
            activity.star1.setVisibility(View.VISIBLE);
            activity.star2.setVisibility(View.GONE);
            activity.star3.setVisibility(View.GONE);
            activity.star4.setVisibility(View.GONE);
            break;

        case 1:
            activity.star1.setVisibility(View.VISIBLE);
            activity.star2.setVisibility(View.VISIBLE);
            activity.star3.setVisibility(View.GONE);
            activity.star4.setVisibility(View.GONE);
            break;

        case 2:
            activity.star1.setVisibility(View.VISIBLE);
            activity.star2.setVisibility(View.VISIBLE);
            activity.star3.setVisibility(View.VISIBLE);
            activity.star4.setVisibility(View.GONE);
            break;

        case 3:
            activity.star1.setVisibility(View.VISIBLE);
            activity.star2.setVisibility(View.VISIBLE);
            activity.star3.setVisibility(View.VISIBLE);
            activity.star4.setVisibility(View.VISIBLE);
            break;

        case 4:
            activity.star1.setVisibility(View.VISIBLE);
            activity.star2.setVisibility(View.VISIBLE);
            activity.star3.setVisibility(View.VISIBLE);
            activity.star4.setVisibility(View.VISIBLE);
            activity.star5.setVisibility(View.VISIBLE);
            return;
        }
        activity.star5.setVisibility(View.GONE);
    }
}
