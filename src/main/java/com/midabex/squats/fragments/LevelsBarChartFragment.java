/*
 * Draws one stacked bar per training level, showing squats done against what remains of the level
 * total. onCreate fetches the preference store, analytics and DAOs. onCreateView styles the chart,
 * fills it from setupData and logs a view event. setupData asks computeSquatsPerLevel for the
 * squats done per level, built from completed records and each level's day totals, and pairs them
 * with the level totals from LevelData.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.database.dao.TrainingDao;
import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.fragments.levels.LevelData;
import com.midabex.squats.fragments.levels.SquatLog;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LevelsBarChartFragment extends Fragment {

    private Context context;
    private PreferencesStore progress;
    private Analytics analytics;
    private DateStatisticDao stats;
    private TrainingDao completions;
    private BarChart chart;


    private DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("EEE");

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        progress = PreferencesStore.getInstance(context);
        analytics = Analytics.getInstance(context);
        stats = DatabaseManager.getInstance(context).getDateStatisticDao();
        completions = DatabaseManager.getInstance(context).getTrainingDao();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.levels_bar_chart_fragment, container, false);

        chart = (BarChart) view.findViewById(R.id.weekly_chart);

        configureChart();
        setupData();

        analytics.logEvent("training_results");

        return view;
    }

    private void configureChart() {
        configureXAxis();
        configureLeftAxis();
        // Clicks and pinch scaling are off, so the chart is a fixed, read-only view.
        chart.setClickable(false);
        chart.setScaleEnabled(false);
        chart.setDescription("");
    }

    private void configureLeftAxis() {
        final YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawZeroLine(true); // draw a zero line
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawLabels(true);
        // Fixing the minimum at 0 keeps bars starting from the baseline whatever the data.
        leftAxis.setAxisMinValue(0);
        chart.getAxisRight().setEnabled(false); // no right axis
    }

    private void configureXAxis() {
        final XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(false);
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setTextSize(8);
        // Skipping no labels draws the number under every bar, even when many levels are crowded
        // together.
        xAxis.setLabelsToSkip(0);
    }

    private void setupData() {
        final Map<Integer, Integer> trained = computeSquatsPerLevel();

        final ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        final ArrayList<String> labels = new ArrayList<String>();
        final List<Integer> textColors = new ArrayList<Integer>();

        // Levels run from 1 to getLevelCount, while bar x indices start at 0, hence level - 1.
        for (int level = 1; level <= LevelData.getLevelCount(); level++) {
            final SquatLog log = LevelData.getLevel(level);
            final Integer done = trained.get(level);
            final int total = log.total();
            // A level with no completed records is absent from the map, so its bar gets an empty
            // done segment with the full total on top.
            if (done == null) {
                yVals1.add(new BarEntry(new float[]{0, total}, level - 1));
            } else {
                // The two stacks sum to the level total: with a total of 300 and 120 done, the
                // entry is {120, 180}, a bar 300 high.
                yVals1.add(new BarEntry(new float[]{done, total - done}, level - 1));
            }
            labels.add("" + level);
            textColors.add(Color.BLACK);
        }

        final BarDataSet dataSet = new BarDataSet(yVals1, "");
        // This overload takes colour resource ids and resolves them with the context; the first
        // colour paints the done stack and the second the remainder.
        dataSet.setColors(new int[]{R.color.primary, R.color.primary_light}, getContext());
        dataSet.setValueTextColors(textColors);
        dataSet.setValueFormatter(new SquatCountFormatter(this));
        dataSet.setValueTextSize(14);
        // Values are not drawn, so the text colours, formatter and text size set here only take
        // effect if value drawing is turned on.
        dataSet.setDrawValues(false);
        dataSet.setHighlightEnabled(false);

        final BarData data = new BarData(labels, dataSet);
        final Legend legend = chart.getLegend();
        legend.setEnabled(true);
        legend.setPosition(Legend.LegendPosition.BELOW_CHART_RIGHT);
        // A custom legend names the two stacks, using the same two colours as the data set.
        legend.setCustom(new int[] {getResources().getColor(R.color.primary), getResources().getColor(R.color.primary_light)},
                new String[] {getString(R.string.squats_by_level_done), getString(R.string.squats_by_level_total)});
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * Sums day totals per level over the records returned by findAll that have a completion date;
     * levels with no such records are left out of the map.
     */
    private Map<Integer, Integer> computeSquatsPerLevel() {
        final Map<Integer, Integer> trained = new HashMap<Integer, Integer>();

        final List<CompletionRecord> all = completions.findAll();
        for (final CompletionRecord record : all) {
            if (record.getCompletionDate() == null) {
                continue;
            }
            final int level = record.getLevel();
            // The first completed record of a level starts its sum at 0, and later records add to
            // it; two completed level-1 days of 20 and 25 squats give {1=45}.
            if (trained.get(level) == null) {
                trained.put(level, 0);
            }
            final int day = record.getDay();
            final int trainingSquats = LevelData.getLevel(level).dayTotal(day);
            trained.put(level, trained.get(level) + trainingSquats);
        }
        return trained;
    }
}
