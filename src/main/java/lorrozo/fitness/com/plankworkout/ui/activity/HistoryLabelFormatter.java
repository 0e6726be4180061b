/*
 * Supplies labels for an MPAndroidChart axis by looking up each axis value in a list of strings.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import java.util.List;

class HistoryLabelFormatter implements com.github.mikephil.charting.formatter.IAxisValueFormatter {
       History history;
      List<String> labels;
    HistoryLabelFormatter(History history, List<String> labels){
             this.history=history;
             this.labels=labels;
         }
    @Override
    public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
        // Truncates to int, then wraps by size: 7.0 with 5 labels gives labels[2]; an empty list
        // throws ArithmeticException.
        return labels.get(((int) value)%labels.size());
    }
}
