/*
 * Draws a seven-day bar chart of daily squat counts, or a no-data view when the last seven days
 * hold no records. newInstance stores a header flag and a bar color resource id in the arguments
 * Bundle, and onCreate reads them back along with the shared DAO. onCreateView inflates the
 * layout, sets the header visibility, configures the chart and loads the data once. plotData makes
 * one bar per day from the earliest record onward, with zero-height bars and transparent value
 * text for days without a record.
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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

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

/**
 * Weekly Bar Chart Fragment. Self populates from data.
 */
public class WeeklyBarChartFragment extends Fragment {
	private PreferencesStore trainingSettings;
	private Analytics analyticsTracker;
	private Context context;
	private DateStatisticDao squatRepository;
	/**
	 * EEE prints a short weekday name in the default locale, e.g. Mon.
	 */
	private DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("EEE");
	private BarChart barChart;
	private boolean showHeader;
	/**
	 * Holds a color resource id, not a color value; plotData resolves it against the context.
	 */
	private int barColor;
	private View noDataView;

	/**
	 * This is the way to create the fragment. onCreate reads getArguments with no null check and
	 * expects the two keys set here.
	 */
	public static WeeklyBarChartFragment newInstance(boolean showHeader, int barColor) {
		WeeklyBarChartFragment weeklyBarChartFragment = new WeeklyBarChartFragment();
		Bundle args = new Bundle();
		args.putBoolean("show_header", showHeader);
		args.putInt("bar_color", barColor);
		weeklyBarChartFragment.setArguments(args);
		return weeklyBarChartFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getContext();
		trainingSettings = PreferencesStore.getInstance(context);
		analyticsTracker = Analytics.getInstance(context);
		squatRepository = DatabaseManager.getInstance(context).getDateStatisticDao();
		Bundle args = getArguments();
		// The defaults apply only when a key is missing: no header and the primary color.
		showHeader = args.getBoolean("show_header", false);
		barColor = args.getInt("bar_color", R.color.primary);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.weekly_bar_chart_fragment, container, false);
		barChart = (BarChart) view.findViewById(R.id.weekly_chart);
		noDataView = view.findViewById(R.id.no_data_view);

		View headerView = view.findViewById(R.id.chart_header);
		// GONE rather than INVISIBLE, so a hidden header takes no space.
		headerView.setVisibility(showHeader ? View.VISIBLE : View.GONE);
		setupChart();
		loadData();
		return view;
	}

	private void loadData() {
		LocalDate now = LocalDate.now();
		// Queries from 6 days before today through today, seven calendar days counting both ends.
		List<DailySquats> stats = squatRepository.findBetween(now.minusDays(6), now);
		if (stats.isEmpty()) {

			// Show the no-data view.
			noDataView.setVisibility(View.VISIBLE);
			barChart.setVisibility(View.GONE);
		} else {

			// Just plot it.
			noDataView.setVisibility(View.GONE);
			barChart.setVisibility(View.VISIBLE);
			plotData(stats);
		}
	}

	private void setupChart() {
		setupXAxis();
		setupLeftAxis();
		barChart.setClickable(false);
		barChart.setScaleEnabled(false);

		barChart.setDescription("");
	}

	private void setupLeftAxis() {

		YAxis primary = barChart.getAxisLeft();
		primary.setDrawZeroLine(true);
		primary.setDrawAxisLine(false);
		primary.setDrawGridLines(false);
		// The left axis draws no line or labels; the counts show as value text on the bars
		// instead.
		primary.setDrawLabels(false);
		// Bars start from zero even when every count is large.
		primary.setAxisMinValue(0.0f);



		YAxis secondary = barChart.getAxisRight();
		secondary.setEnabled(false);

	}

	private void setupXAxis() {
		XAxis axis = barChart.getXAxis();
		axis.setDrawAxisLine(false);
		axis.setDrawGridLines(false);
		axis.setPosition(XAxisPosition.BOTTOM);
		axis.setTextColor(Color.BLACK);
		axis.setTextSize(8.0f);
	}

	private void plotData(List<DailySquats> stats) {

		// The first bar is the earliest returned day, not necessarily 6 days ago. stats is
		// non-empty because loadData calls this only in its else branch.
		LocalDate localDate = findEarliestDate(stats);

		// The chart spans seven days from that start. With the earliest record 3 days ago, the
		// bars run from 3 days ago to 3 days ahead, and the last 3 are empty.
		LocalDate end = localDate.plusDays(6);
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		int xIndex = 0;
		ArrayList<String> labels = new ArrayList<String>();
		List<Integer> valueColors = new ArrayList<Integer>();
		while (!localDate.isAfter(end)) {
			DailySquats dateStatistic = findRecordForDate(stats, localDate);
			String labelValue = dayFormatter.print(localDate);
			if (dateStatistic == null) {
				// A missing day still gets a bar of height 0, so every day keeps its slot and
				// label.
				entries.add(new BarEntry(0f, xIndex));
				labels.add(labelValue);
				// Color 0 is fully transparent, which hides the 0 value text of a missing day.
				// Logged days get black text.
				valueColors.add(0);
			} else {
				entries.add(new BarEntry(dateStatistic.getSquats(), xIndex));
				labels.add(labelValue);
				valueColors.add(Color.BLACK);
			}

			xIndex++;
			localDate = localDate.plusDays(1);
		}

		BarDataSet barDataSet = new BarDataSet(entries, "");
		// Passing a Context makes setColors resolve barColor as a resource id; that single color
		// is used for every bar.
		barDataSet.setColors(new int[] { barColor }, getContext());
		barDataSet.setValueTextColors(valueColors);
		// Counts print with grouping separators, e.g. 1,250.
		barDataSet.setValueFormatter(new ThousandsValueFormatter(this));
		barDataSet.setValueTextSize(14.0f);
		barDataSet.setHighlightEnabled(false);

		// Labels and entries line up by xIndex, one per day.
		BarData data = new BarData(labels, barDataSet);
		barChart.getLegend().setEnabled(false);
		barChart.setData(data);
		barChart.invalidate();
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
	 * Returns the first record whose date equals the given day, or null when there is none.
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
