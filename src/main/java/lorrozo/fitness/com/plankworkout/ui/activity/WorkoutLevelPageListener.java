package lorrozo.fitness.com.plankworkout.ui.activity;

/**
 * Keeps WorkoutLevel's selected level and range bar pin in step with the pager's page. Only page
 * selection is handled; scroll callbacks are left empty.
 */
class WorkoutLevelPageListener implements android.support.v4.view.ViewPager.OnPageChangeListener {
    final WorkoutLevel level;

    WorkoutLevelPageListener(WorkoutLevel level) {
        this.level = level;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The pager starts in the middle of a very large range; map back onto the level list
        position -= 4999995;
        if (position < 0) {
            position += this.level.levelTitles.length;
        }
        // floorMod keeps the result between 0 and length - 1, e.g. with five titles, position
        // 5000000 becomes 5 and then 0, and 4999994 becomes -1, then 4, then 4.
        this.level.selectedLevel = Math.floorMod(position, this.level.levelTitles.length);
        if (this.level.selectedLevel >= 0) {
            this.level.rangeBar.setSeekPinByValue(this.level.selectedLevel);
        }
    }
}
