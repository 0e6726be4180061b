package lorrozo.fitness.com.plankworkout.ui.activity;

import com.appyvet.materialrangebar.RangeBar;

/**
 * Keeps ChallengeLevel's pager and star row in step with the range bar's right pin.
 */
class LevelRangeChangeListener implements RangeBar.OnRangeBarChangeListener
{

    final ChallengeLevel activity;

    LevelRangeChangeListener(ChallengeLevel challengelevel)
    {
        activity = challengelevel;
    }

    public void onRangeChangeListener(RangeBar rangebar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue)
    {
        // The pin index is used directly as the pager page.
        activity.pager.setCurrentItem(rightPinIndex);
        // Pin index n shows stars 1 to n+1, where 0 is VISIBLE and 8 is GONE. Indices above 4
        // leave the stars unchanged.
        switch(rightPinIndex)
        {
            default:
                return;

            case 0:
                activity.star1.setVisibility(0);
                activity.star2.setVisibility(8);
                activity.star3.setVisibility(8);
                activity.star4.setVisibility(8);
                break;

            case 1:
                activity.star1.setVisibility(0);
                activity.star2.setVisibility(0);
                activity.star3.setVisibility(8);
                activity.star4.setVisibility(8);
                break;

            case 2:
                activity.star1.setVisibility(0);
                activity.star2.setVisibility(0);
                activity.star3.setVisibility(0);
                activity.star4.setVisibility(8);
                break;

            case 3:
                activity.star1.setVisibility(0);
                activity.star2.setVisibility(0);
                activity.star3.setVisibility(0);
                activity.star4.setVisibility(0);
                break;

            case 4:
                activity.star1.setVisibility(0);
                activity.star2.setVisibility(0);
                activity.star3.setVisibility(0);
                activity.star4.setVisibility(0);
                activity.star5.setVisibility(0);
                // Returns early so the star5 hide below is skipped.
                return;
        }
        // Reached only for indices 0 to 3, which all hide the fifth star.
        activity.star5.setVisibility(8);
    }
}
