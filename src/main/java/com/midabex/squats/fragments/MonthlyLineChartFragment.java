/*
 * Draws a 30-day line chart of daily squat counts, or a no-data view when the range holds no
 * records. onCreate looks up the shared date-statistic DAO. onCreateView inflates the layout,
 * configures the axes and then queries the DAO once. When rows come back, plotData walks day by
 * day from the earliest returned date. It puts logged days into one data set and missing days into
 * a second, circle-less set at -1, and gives every day a label.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.database.entities.DailySquats;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MonthlyLineChartFragment extends Fragment {

    /**
     * Labels read day/month, e.g. the 7th day of the 3rd month prints as 07/03.
     */
    private DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("dd/MM");
    private PreferencesStore trainingSettings;
    private Analytics analyticsTracker;
    private Context context;
    private DateStatisticDao squatRepository;
    private LineChart lineChart;
    /**
     * Shown instead of lineChart when the queried range is empty; updateChart always toggles the
     * two views together.
     */
    private View noDataView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        trainingSettings = PreferencesStore.getInstance(context);
        analyticsTracker = Analytics.getInstance(context);
        squatRepository = DatabaseManager.getInstance(context).getDateStatisticDao();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.monthly_line_chart_fragment, container, false);

        lineChart = (LineChart) view.findViewById(R.id.monthly_line_chart);
        noDataView = view.findViewById(R.id.no_data_view);
        // Both calls need lineChart and noDataView, so they come after the lookups above. The
        // chart is filled once per view creation and isn't refreshed later.
        setupChart();
        updateChart();

        return view;
    }

    private void updateChart() {
        LocalDate now = LocalDate.now();
        // The range runs from 29 days before today up to today, 30 calendar days counting both
        // ends.
        List<DailySquats> stats = squatRepository.findBetween(now.minusDays(29), now);
        if (stats.isEmpty()) {
            // Show the no-data view.
            noDataView.setVisibility(View.VISIBLE);
            lineChart.setVisibility(View.GONE);

        } else {
            lineChart.setVisibility(View.VISIBLE);
            noDataView.setVisibility(View.GONE);
            plotData(stats);
        }
    }

    private void setupChart() {
        setupXAxis();
        setupLeftAxis();
        lineChart.setClickable(false);
        lineChart.setScaleEnabled(false);
        // An empty string hides the chart library's description text.
        lineChart.setDescription("");
    }

    private void setupLeftAxis() {
        YAxis primary = lineChart.getAxisLeft();
        primary.setDrawZeroLine(true);
        primary.setDrawAxisLine(true);
        primary.setDrawGridLines(false);
        primary.setDrawLabels(true);
        // A fixed minimum of zero keeps the -1 placeholders of missing days below the visible
        // start of the axis.
        primary.setAxisMinValue(0.0f);

        YAxis secondary = lineChart.getAxisRight();
        secondary.setEnabled(false);

    }

    private void setupXAxis() {
        XAxis axis = lineChart.getXAxis();
        axis.setDrawAxisLine(false);
        axis.setDrawGridLines(false);
        axis.setPosition(XAxis.XAxisPosition.BOTTOM);
        axis.setTextColor(Color.BLACK);
        axis.setTextSize(8.0f);
        axis.setLabelRotationAngle(-45.0f);
        // Skipping 2 labels shows every third date, so the 30 labels don't crowd the rotated axis.
        axis.setLabelsToSkip(2);
    }


    private void plotData(List<DailySquats> stats) {

        // The x-axis starts at the earliest returned date, not at 29 days ago. stats is non-empty
        // here because updateChart calls this only in its else branch.
        LocalDate localDate = findEarliestDate(stats);

        // The loop covers 30 days from that start. With the earliest record 10 days ago, it runs
        // from 10 days ago to 19 days ahead, so those future days are plotted as missing.
        LocalDate end = localDate.plusDays(29);
        ArrayList<Entry> entries = new ArrayList<Entry>();
        // Missing days go here instead of into entries, so the main line joins only logged days.
        ArrayList<Entry> nullEntries = new ArrayList<Entry>();

        int xIndex = 0;
        ArrayList<String> labels = new ArrayList<String>();
        // Every day adds exactly one label, so label index i matches xIndex i in both data sets.
        while (!localDate.isAfter(end)) {
            // This is a linear search per day. If several records share a date, the first in list
            // order wins.
            DailySquats dateStatistic = findRecordForDate(stats, localDate);
            String labelValue = dateFormatter.print(localDate);
            if (dateStatistic == null) {
                // -1 is the placeholder value for a day with no record.
                nullEntries.add(new Entry(-1f, xIndex));
                labels.add(labelValue);
            } else {
                entries.add(new Entry(dateStatistic.getSquats(), xIndex));
                labels.add(labelValue);
            }


            xIndex++;
            localDate = localDate.plusDays(1);
        }

        LineDataSet valueSet = new LineDataSet(entries, "");
        // Both sets get the same colors; only the logged set draws circles.
        styleDataSet(valueSet, true);
        LineDataSet nullSet = new LineDataSet(nullEntries, "");
        styleDataSet(nullSet, false);
        List<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(valueSet);
        dataSets.add(nullSet);
        // Both sets share the one list of 30 labels as their x-axis.
        LineData data = new LineData(labels, dataSets);
        lineChart.getLegend().setEnabled(false);
        lineChart.setData(data);
        // invalidate redraws the chart with the new data.
        lineChart.invalidate();
    }

    private void styleDataSet(LineDataSet valueSet, boolean showCircle) {
        valueSet.setDrawFilled(true);
        valueSet.setDrawCubic(true);
        valueSet.setCircleRadius(3);

        Resources resources = getContext().getResources();
        valueSet.setCircleColor(resources.getColor(R.color.monthly_line_chart_line));
        valueSet.setCircleColorHole(resources.getColor(R.color.monthly_line_chart_line));
        valueSet.setFillColor(resources.getColor(R.color.monthly_line_chart_fill));
        valueSet.setColor(resources.getColor(R.color.monthly_line_chart_line));
        valueSet.setDrawCircles(showCircle);
        valueSet.setDrawHighlightIndicators(false);
        valueSet.setDrawValues(false);
    }

    /**
     * Returns null for an empty list; plotData only reaches it with records.
     */
    private LocalDate findEarliestDate(List<DailySquats> stats) {
        LocalDate earliest = null;
        for (DailySquats current : stats) {
            LocalDate date = current.getDate();
            earliest = (earliest == null || earliest.isAfter(date)) ? date : earliest;
        }
        return earliest;
    }

    /**
     * Matches on LocalDate.equals, the same calendar date, and returns null when the day has no
     * record.
     */
    private DailySquats findRecordForDate(List<DailySquats> stats, LocalDate localDate) {
        for (DailySquats current : stats) {
            if (current.getDate().equals(localDate)) {
                return current;
            }
        }
        return null;
    }


}
