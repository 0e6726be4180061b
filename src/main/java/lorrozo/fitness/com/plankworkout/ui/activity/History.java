package lorrozo.fitness.com.plankworkout.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.github.mikephil.charting.charts.CombinedChart;

import lorrozo.fitness.com.plankworkout.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Graph screen with one line chart over month labels. Both value-selection callbacks are empty.
 */
public class History extends AppCompatActivity implements b.a.a.a.h.d {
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
        combinedChart.getDescription().a(false);
        combinedChart.setBackgroundColor(Color.WHITE);
        combinedChart.setDrawGridBackground(false);
        combinedChart.setDrawBarShadow(false);
        combinedChart.setHighlightFullBarEnabled(false);
        combinedChart.setOnChartValueSelectedListener(this);

        b.a.a.a.c.a_2 rightAxis = combinedChart.getAxisRight();
        rightAxis.b(false);
        rightAxis.b(0f);

        b.a.a.a.c.a_2 leftAxis = combinedChart.getAxisLeft();
        leftAxis.b(false);
        leftAxis.b(0f);

        // Twelve labels, one for each x value 0 to 11 that createChartData produces.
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


        b.a.a.a.c.i xAxis = combinedChart.getXAxis();
        xAxis.a(b.a.a.a.c.i.a_2.BOTTOM);
        xAxis.b(0f);
        xAxis.c(1f);
        xAxis.a(new HistoryLabelFormatter(this, xAxisLabel));

        b.a.a.a.d.l data = new b.a.a.a.d.l();
        b.a.a.a.d.p lineDatasets = new b.a.a.a.d.p();
        // The cast requires createChartData's result to be of that interface type.
        lineDatasets.a((b.a.a.a.g.b.f) createChartData());
        data.a(lineDatasets);

        xAxis.a(data.e() + 0.25f);

        combinedChart.setData(data);
        combinedChart.invalidate();
    }

    /**
     * Builds one line of twelve fixed points, with x from 0 to 11 and y taken from values.
     */
    private static b.a.a.a.d.m createChartData() {
        b.a.a.a.d.k<b.a.a.a.g.b.f> collections = new b.a.a.a.d.p();
        // values needs at least 12 entries, since the loop reads indices 0 to 11.
        int[] values = new int[]{1, 2, 2, 1, 1, 1, 2, 1, 1, 2, 1, 9};
        ArrayList<b.a.a.a.d.o> nv = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            nv.add(new b.a.a.a.d.o(i, values[i]));
        }
        b.a.a.a.d.q lineDataset = new b.a.a.a.d.q(nv, "Seconds");
        lineDataset.e(Color.GREEN);
        lineDataset.c(2.5f);
        lineDataset.h(Color.GREEN);
        lineDataset.d(5f);
        lineDataset.g(Color.GREEN);
        lineDataset.a(b.a.a.a.d.q.a_2.CUBIC_BEZIER);
        lineDataset.a(true);
        lineDataset.b(10f);
        lineDataset.f(Color.GREEN);
        lineDataset.a(b.a.a.a.c.j.a_2.LEFT);

        collections.a(lineDataset);

        return lineDataset;

    }

    @Override
    public void a(b.a.a.a.d.o e, b.a.a.a.f.d h) {

    }

    @Override
    public void d() {

    }
}
