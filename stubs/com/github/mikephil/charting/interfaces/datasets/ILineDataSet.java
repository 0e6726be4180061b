// Stand-in for the MPAndroidChart library (not rebuilt): what chart data needs from a line data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {

    float getXMax();

    int getEntryCount();

    Entry getEntryForIndex(int index);
}
