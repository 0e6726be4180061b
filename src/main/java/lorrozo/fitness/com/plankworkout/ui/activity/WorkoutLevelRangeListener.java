package lorrozo.fitness.com.plankworkout.ui.activity;

import com.appyvet.materialrangebar.RangeBar;

/**
 * Moves WorkoutLevel's pager to the range bar's right pin index whenever the bar changes; the left
 * pin is ignored.
 */
class WorkoutLevelRangeListener implements RangeBar.OnRangeBarChangeListener {
    final WorkoutLevel level;

    WorkoutLevelRangeListener(WorkoutLevel level) {
        this.level = level;
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        this.level.levelPager.setCurrentItem(rightPinIndex);
    }
}
