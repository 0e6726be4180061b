// Stand-in for the MPAndroidChart library (not rebuilt): the data of a combined chart (lines only).
package com.github.mikephil.charting.data;

public class CombinedData {

    private LineData lineData;

    public CombinedData() {
    }

    public void setData(LineData data) {
        lineData = data;
    }

    public LineData getLineData() {
        return lineData;
    }

    public float getXMax() {
        return lineData == null ? -Float.MAX_VALUE : lineData.getXMax();
    }
}
