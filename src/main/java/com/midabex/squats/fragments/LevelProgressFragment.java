/*
 * Shows progress through the current level as text counts and a ring chart. onCreate gathers the
 * preference store, analytics and the training DAO, and registers for preference changes.
 * onCreateView binds the views, styles the chart and runs updateProgress, which sums the completed
 * days of the level and passes the numbers to showProgress. Each later preference change repeats
 * updateProgress once a chart has been built, and onDestroy unregisters the listener.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.TrainingDao;
import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.fragments.levels.LevelData;
import com.midabex.squats.fragments.levels.SquatLog;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;

import java.util.ArrayList;
import java.util.List;

public class LevelProgressFragment extends Fragment implements PreferenceListener {

    private Context context;
    private PreferencesStore progress;

    private TextView totalText;
    private TextView doneText;
    private TextView leftText;
    private TextView titleText;
    private PieChart chart;

    private Analytics analytics;
    private TrainingDao completions;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        progress = PreferencesStore.getInstance(context);
        analytics = Analytics.getInstance(context);
        completions = DatabaseManager.getInstance(context).getTrainingDao();
        // The listener is registered here and removed in onDestroy, so notices can arrive before
        // onCreateView has run; onPreferencesChanged checks for that.
        progress.addListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.level_progress_fragment, container, false);

        chart = (PieChart) view.findViewById(R.id.level_progress_chart);
        totalText = (TextView) view.findViewById(R.id.squats_total);
        doneText = (TextView) view.findViewById(R.id.squats_done);
        leftText = (TextView) view.findViewById(R.id.squats_left);
        titleText = (TextView) view.findViewById(R.id.level_title);

        setupChart();
        updateProgress();

        return view;
    }

    private void updateProgress() {
        final Integer level = progress.getCurrentLevel();
        final Integer day = progress.getCurrentDay();

        // Both the current level and the current day must be set; otherwise the texts and chart
        // keep what they already showed.
        if (level != null && day != null) {
            int doneSquats = 0;

            final List<CompletionRecord> completionRecords = completions.findByLevel(level);
            // Only records with a completion date count. For example, three records of which two
            // are completed, worth 20 and 25 squats, give doneSquats 45.
            for (final CompletionRecord record : completionRecords) {
                if (record.getCompletionDate() != null) {
                    doneSquats += LevelData.getSquats(record.getLevel(), record.getDay());
                }
            }
            final SquatLog currentLevel = LevelData.getLevel(level);
            final int totalSquats = currentLevel.total();
            // The remaining count is clamped at zero: with a total of 500 and 520 done, left is 0
            // rather than -20.
            final int squatsLeft = totalSquats - doneSquats >= 0 ? totalSquats - doneSquats : 0;
            showProgress(level, totalSquats, doneSquats, squatsLeft);
        }
    }

    /**
     * Function that performs inital level chart setup
     */
    private void setupChart() {
        chart.setDescription("");
        // A hole of 90 leaves a thin ring, with room in the centre for the percentage text.
        chart.setHoleRadius(90);
        chart.setCenterTextSize(24f);
        chart.setRotationEnabled(false);
        chart.setHighlightPerTapEnabled(false);
        // The chart shows no legend or description; the separate text views carry the numbers.
        chart.getLegend().setEnabled(false);
    }

    private void showProgress(final int level, final int total, final int done, final int left) {
        titleText.setText(String.format(getString(R.string.app_level_number), level));
        totalText.setText(String.format(getString(R.string.level_progress_total), total));
        doneText.setText(String.format(getString(R.string.level_progress_done), done));
        leftText.setText(String.format(getString(R.string.level_progress_left), left));

        // Entry index 0 is the done slice and index 1 the remaining slice; the two colours and the
        // blank labels below line up with those indices.
        final ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        yVals1.add(new Entry(done, 0));
        yVals1.add(new Entry(left, 1));

        final PieDataSet dataSet = new PieDataSet(yVals1, " ");
        dataSet.setColors(new int[]{android.support.v4.content.ContextCompat.getColor(context, R.color.primary),
                android.support.v4.content.ContextCompat.getColor(context, R.color.gray_divider)});
        dataSet.setDrawValues(false);


        final ArrayList<String> labels = new ArrayList<String>();
        labels.add(0, "");
        labels.add(1, "");

        final PieData data = new PieData(labels, dataSet);
        chart.setData(data);
        // Integer division truncates: 150 done of 400 gives 15000 / 400 = 37, shown as 37%.
        chart.setCenterText(done * 100 / total + "%");
        // The chart is told its data changed and is redrawn, because showProgress also runs on
        // preference changes after the first draw.
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    @Override
    public void onPreferencesChanged() {
        // Refreshes only while isAdded() holds and the chart has been built.
        if (isAdded()) {
            if (chart != null) { // view created
                updateProgress();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progress.removeListener(this);
    }
}
