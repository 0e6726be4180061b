/*
 * Drives the ChallengeLevel pager and star row from the range bar. The right pin's index becomes
 * the pager's current item, and the same index decides how many stars are visible. The left pin
 * and both string values are ignored.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.view.View;

import com.appyvet.materialrangebar.RangeBar;

class LevelRangeChangeListener implements RangeBar.OnRangeBarChangeListener
{

    /**
     * Activity that owns the pager, range bar and five star views this handler updates.
     */
    final ChallengeLevel activity;

    LevelRangeChangeListener(ChallengeLevel challengelevel)
    {
        activity = challengelevel;
    }

    public void onRangeChangeListener(RangeBar rangebar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue)
    {
        // The index is passed to setCurrentItem unchanged, so pin 2 selects pager item 2.
        activity.pager.setCurrentItem(rightPinIndex);
        // Pin index n shows stars 1 to n+1. Indices above 4 leave the stars unchanged.
        switch(rightPinIndex)
        {
            default:
                return;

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
        // Cases 0 to 3 reach this line to hide star5. Case 4 has already returned after showing
        // it.
        activity.star5.setVisibility(View.GONE);
    }
}
