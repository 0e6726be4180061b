// Stand-in for the MPAndroidChart library (not rebuilt): a labelled list of entries.
package com.github.mikephil.charting.data;

import java.util.List;

public class DataSet<T extends Entry> {

    private final List<T> entries;
    private final String label;

    public DataSet(List<T> values, String label) {
        // A null list stays null here, while the library substitutes an empty list.
        this.entries = values;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public T getEntryForIndex(int index) {
        return entries.get(index);
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T entry : entries) {
            max = Math.max(max, entry.getX());
        }
        return max;
    }
}
