/*
 * Draws a single line chart of twelve fixed values on a combined chart, labelled with month names.
 * The values are hard-coded in createChartData and are not read from any stored data. Chart
 * selection callbacks are registered but do nothing, and init holds no steps.
 */
package lorrozo.fitness.com.plankworkout.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;
import java.util.List;

public class History extends AppCompatActivity implements OnChartValueSelectedListener {
    Toolbar toolbar;
    private CombinedChart combinedChart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        setupToolbar();
        setupChart();
        init();

    }

    private void init() {
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new HistoryCloseListener(this));
        toolbar.setTitle("Graph & History");
    }

    private void setupChart() {
        combinedChart = (CombinedChart) findViewById(R.id.combinedChart);
        // The description is hidden, grid and bar shadows are off, and full-bar highlighting is
        // disabled, which matters only if bar data is added.
        combinedChart.getDescription().setEnabled(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setOnChartValueSelectedListener(this);

        AxisBase rightAxis = combinedChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        // Both y axes start at 0, although the line is plotted against the left axis only.
        rightAxis.setAxisMinimum(0f);

        AxisBase leftAxis = combinedChart.getAxisLeft();
        leftAxis.setDrawGridLines(false);
        leftAxis.setAxisMinimum(0f);

        // Twelve labels line up with x indices 0 through 11 of the data; HistoryLabelFormatter
        // receives the list to turn index values into text.
        List<String> xAxisLabel = new ArrayList<>();
        xAxisLabel.add("Jan");
        xAxisLabel.add("Feb");
        xAxisLabel.add("Mar");
        xAxisLabel.add("Apr");
        xAxisLabel.add("May");
        xAxisLabel.add("Jun");
        xAxisLabel.add("Jul");
        xAxisLabel.add("Aug");
        xAxisLabel.add("Sep");
        xAxisLabel.add("Oct");
        xAxisLabel.add("Nov");
        xAxisLabel.add("Dec");


        XAxis xAxis = combinedChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisMinimum(0f);
        // A granularity of 1 keeps axis steps on whole indices, so each step meets one label.
        xAxis.setGranularity(1f);
        xAxis.setValueFormatter(new HistoryLabelFormatter(this, xAxisLabel));

        CombinedData data = new CombinedData();
        LineData lineDatasets = new LineData();
        lineDatasets.addDataSet(createChartData());
        data.setData(lineDatasets);

        // getXMax is 11 for twelve points, so the axis ends at 11.25, leaving a little space after
        // the last point.
        xAxis.setAxisMaximum(data.getXMax() + 0.25f);

        combinedChart.setData(data);
        combinedChart.invalidate();
    }

    /**
     * Entry i takes values[i], so the array must hold at least twelve values; cubic Bezier mode
     * smooths the line between points.
     */
    private static LineDataSet createChartData() {
        int[] values = new int[]{1, 2, 2, 1, 1, 1, 2, 1, 1, 2, 1, 9};
        ArrayList<Entry> entries = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            entries.add(new Entry(i, values[i]));
        }
        LineDataSet lineDataset = new LineDataSet(entries, "Seconds");
        lineDataset.setColor(Color.GREEN);
        lineDataset.setLineWidth(2.5f);
        lineDataset.setCircleColor(Color.GREEN);
        lineDataset.setCircleRadius(5f);
        lineDataset.setFillColor(Color.GREEN);
        lineDataset.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        lineDataset.setDrawValues(true);
        lineDataset.setValueTextSize(10f);
        lineDataset.setValueTextColor(Color.GREEN);
        lineDataset.setAxisDependency(YAxis.AxisDependency.LEFT);

        return lineDataset;

    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }
}
