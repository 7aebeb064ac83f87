/*
 * Shows a bar chart of squats summed per calendar month over six consecutive months, or a no-data
 * view when nothing is stored. onCreate gets the preferences, analytics and DAO singletons that
 * onCreateView needs before it configures the axes and loads data. Loading reads daily records
 * from five months ago up to today and folds them into month buckets keyed by each month's first
 * day. Each bucket then becomes one bar, in key order.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.database.entities.DailySquats;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class YearlyBarChartFragment extends Fragment {

    private BarChart chart;
    private DateStatisticDao workouts;
    private Analytics analytics;
    private PreferencesStore progress;
    private View noDataView;
    private Context context;
    /**
     * Prints a month key as its short month name, which becomes that bar's x label.
     */
    private DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MMM");

    public YearlyBarChartFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        this.progress = PreferencesStore.getInstance(context);
        this.analytics = Analytics.getInstance(context);
        DatabaseManager dbManager = DatabaseManager.getInstance(context);
        this.workouts = dbManager.getDateStatisticDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.yearly_bar_chart_fragment, container, false);
        this.chart = (BarChart) rootView.findViewById(R.id.yearly_chart);
        this.noDataView = rootView.findViewById(R.id.no_data_view);
        configureChart();
        loadChartData();
        return rootView;
    }

    private void loadChartData() {
        // Data is read synchronously each time the view is created, and an empty result switches
        // to the no-data view instead of drawing.
        List<DailySquats> totals = workouts.findBetween(LocalDate.now().minusMonths(5), LocalDate.now());
        if (totals.isEmpty()) {
            this.noDataView.setVisibility(View.VISIBLE);
            this.chart.setVisibility(View.GONE);
        } else {
            this.noDataView.setVisibility(View.GONE);
            this.chart.setVisibility(View.VISIBLE);
            drawBars(totals);
        }
    }

    private void configureChart() {
        configureXAxis();
        configureLeftAxis();
        chart.setClickable(false);
        chart.setScaleEnabled(false);
        chart.setDescription("");
    }

    private void configureLeftAxis() {
        YAxis yAxisLeft = chart.getAxisLeft();
        yAxisLeft.setDrawZeroLine(true);
        yAxisLeft.setDrawAxisLine(false);
        yAxisLeft.setDrawGridLines(false);
        // Bars are labelled by their value text, so the left axis shows only the zero baseline and
        // starts at 0 so bars grow from it.
        yAxisLeft.setDrawLabels(false);
        yAxisLeft.setAxisMinValue(0);

        YAxis yAxisRight = chart.getAxisRight();
        yAxisRight.setEnabled(false);
    }

    private void configureXAxis() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(8);
    }

    /**
     * Builds one BarEntry per month bucket with x index idx counting up from 0 in ascending date
     * order, so entries, labels and value colors stay aligned by position.
     */
    private void drawBars(List<DailySquats> totals) {
        SortedMap<LocalDate,Integer> monthlyTotals = buildMonthlyTotals(totals);
        List<BarEntry> yVals = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        int idx = 0;
        for (Map.Entry<LocalDate,Integer> totalEntry : monthlyTotals.entrySet()) {
            LocalDate date = totalEntry.getKey();
            String xValue = this.monthFormatter.print(date);
            Integer total = totalEntry.getValue();
            // A month with no squats still gets a bar slot and a label so the six months stay
            // evenly spaced, but its value text is transparent so no "0" is printed.
            if (total == 0) {
                //add special entry for month without progress.
                yVals.add(new BarEntry(0, idx));
                labels.add(xValue);
                colors.add(Color.TRANSPARENT);
            } else {
                yVals.add(new BarEntry(total.intValue(), idx));
                labels.add(xValue);
                colors.add(Color.BLACK);
            }
            idx++;
        }
        // create a dataset
        BarDataSet set1 = new BarDataSet(yVals, "");
        // Bar fill comes from a color resource resolved through the context, while the per-entry
        // colors list only tints the value labels.
        set1.setColors(new int[] {R.color.yearly_bar_chart}, getContext());
        set1.setValueTextColors(colors);
        set1.setValueFormatter(new IntegerValueFormatter(this));
        set1.setValueTextSize(14);
        set1.setHighlightEnabled(false);
        // create a data object with the datasets
        BarData data = new BarData(labels, set1);

        Legend legend = chart.getLegend();
        legend.setEnabled(false);

        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Seeds six month keys starting at the month of the earliest record, then adds each day's
     * squats into its month. For example, an earliest record on Mar 17 gives keys Mar 1 through
     * Aug 1, and a record of 30 squats on Apr 9 adds 30 to the Apr 1 key. The TreeMap keeps the
     * keys in date order for drawBars.
     */
    private SortedMap<LocalDate, Integer> buildMonthlyTotals(List<DailySquats> totals) {
        LocalDate monthStart = earliestDate(totals);
        monthStart = monthStart.dayOfMonth().withMinimumValue();
        SortedMap<LocalDate, Integer> monthlyTotals = new TreeMap<>();
        int i = 0;
        //iterate over all 6 months, even if there are no values.
        while (i < 6) {
            monthlyTotals.put(monthStart, 0);
            monthStart = monthStart.plusMonths(1);
            i++;
        }
        for (DailySquats total : totals) {
            //normalize all totals as montly
            LocalDate date = total.getDate();
            LocalDate monthKey = date.dayOfMonth().withMinimumValue();
            // This relies on every record's month being one of the six seeded keys, since get
            // returns null for any other month.
            int value = monthlyTotals.get(monthKey);
            monthlyTotals.put(monthKey, total.getSquats() + value);
        }
        return monthlyTotals;
    }

    /**
     * Scans linearly for the smallest date and returns null for an empty list, which loadChartData
     * prevents by checking isEmpty before drawBars runs.
     */
    private LocalDate earliestDate(List<DailySquats> totals) {
        LocalDate earliest = null;
        for (DailySquats total : totals) {
            if (earliest == null || earliest.isAfter(total.getDate())) {
                earliest = total.getDate();
            }
        }
        return earliest;
    }

}
