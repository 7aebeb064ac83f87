/*
 * Checks the home and statistics tabs against a fixed clock and stored data. storeDays sets a
 * level-2, day-3 state with two completed days and three dated squat totals, and each test then
 * starts the app and reads texts and chart entries. Tests add records or move the clock before
 * startApp, because the screens read the stores when they are built.
 */
package com.midabex.squats;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.midabex.squats.database.entities.CompletionRecord;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TabsTest extends AppTestBase {
    /**
     * A fixed day that falls on a Wednesday, so the Sunday three days earlier opens the same week.
     */
    private static final LocalDate TODAY = new LocalDate(2026, 12, 16);

    @Before
    public void storeDays() {
        setToday(TODAY);
        prefs().setCurrentLevel(2);
        prefs().setCurrentDay(3);
        prefs().setLevelConfirmed(true);
        // Three stored days: today 20, three days back 15, two months back 30, which gives the
        // lifetime total of 65 over 3 days.
        database().getDateStatisticDao().addSquats(TODAY, 20);
        database().getDateStatisticDao().addSquats(TODAY.minusDays(3), 15);
        database().getDateStatisticDao().addSquats(TODAY.minusMonths(2), 30);
        // Days 1 and 2 of level 2 count as done today, and their series make up the 62 shown as
        // done.
        complete(2, 1);
        complete(2, 2);
    }

    private static void setToday(LocalDate today) {
        // Noon of the day, so a time-zone shift of under twelve hours still gives the same local
        // date; Joda's clock stays at that instant until it is set again.
        DateTimeUtils.setCurrentMillisFixed(today.toDateTimeAtStartOfDay().plusHours(12).getMillis());
    }

    private static void complete(int level, int day) {
        final CompletionRecord record = new CompletionRecord();
        record.setLevel(level);
        record.setDay(day);
        // Stamped with the constant TODAY even when a test has moved the clock.
        record.setCompletionDate(TODAY);
        database().getTrainingDao().save(record);
    }

    private static String text(Activity activity, int card, int id) {
        return ((android.widget.TextView) activity.findViewById(card).findViewById(id)).getText().toString();
    }

    private static MainActivity openStatistics() {
        final MainActivity activity = startApp();
        openTab(activity, 1);
        return activity;
    }

    private static List<Float> barValues(BarChart chart) {
        final List<Float> values = new ArrayList<>();
        // Takes the bars of the first data set in order, so the list lines up with the x labels.
        for (BarEntry entry : chart.getData().getDataSets().get(0).getEntries()) {
            values.add(entry.getVal());
        }
        return values;
    }

    @Test
    public void homeShowsTheNextTrainingTheLevelProgressAndEveryLevel() {
        // A record without a completion date counts in neither the ring nor the level bar.
        final CompletionRecord undated = new CompletionRecord();
        undated.setLevel(2);
        undated.setDay(3);
        database().getTrainingDao().save(undated);
        final MainActivity activity = startApp();

        assertEquals("Squats", text(activity, R.id.actionBarHeaderTitle));
        assertEquals("Today", text(activity, R.id.training_day));
        assertEquals("8-8-7-6-5", text(activity, R.id.training_squats));
        // 34 is 8+8+7+6+5, the sum of the day's series.
        assertEquals("34", text(activity, R.id.training_total));
        assertEquals("Level 2", text(activity, R.id.level_progress_fragment_container, R.id.level_title));
        assertEquals("Total: 170", text(activity, R.id.squats_total));
        // Done 62 plus left 108 make the total 170, and 62/170 is about 36.5%, which shows as 36%.
        assertEquals("Done: 62", text(activity, R.id.level_progress_fragment_container, R.id.squats_done));
        assertEquals("Left: 108", text(activity, R.id.squats_left));
        assertEquals("36%", ((PieChart) activity.findViewById(R.id.level_progress_chart)).getCenterText());

        final BarChart levels = activity.findViewById(R.id.levels_bar_chart_card).findViewById(R.id.weekly_chart);
        final List<BarEntry> bars = levels.getData().getDataSets().get(0).getEntries();
        // One bar per level, twenty in all. Each bar stacks done over left, so level 1 is 0 done
        // with 120 left and level 2 is 62 done with 108 left.
        assertEquals(20, bars.size());
        assertArrayEquals(new float[]{0, 120}, bars.get(0).getVals(), 0);
        assertArrayEquals(new float[]{62, 108}, bars.get(1).getVals(), 0);
    }

    @Test
    public void aRecreatedActivityShowsEachScreenOnce() {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // Recreation restores the fragments from saved state, so any screen added again on top of
        // them would show up as a second child below.
        controller.recreate();
        idle();
        final MainActivity activity = controller.get();

        for (int container : new int[]{R.id.main_fragment, R.id.action_bar_container, R.id.training_schedule_fragment_container,
                R.id.level_progress_fragment_container, R.id.levels_bar_chart_card, R.id.lifetime_statistics_card,
                R.id.weekly_bar_chart_card, R.id.monthly_line_chart_card, R.id.yearly_bar_chart_card}) {
            assertEquals(1, ((ViewGroup) activity.findViewById(container)).getChildCount());
        }
        // Three pages in the pager. The pager adapter skips positions whose tag the fragment
        // manager already holds, which keeps the count at 3 after recreation.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.viewpager)).getChildCount());
        assertEquals("Today", text(activity, R.id.training_day));
    }

    @Test
    public void trainingTodayMovesTheNextOneToTomorrowAndADoneLevelLeavesNone() {
        // With a training already done today and days 3 to 5 recorded, level 2 is complete: the
        // next training is tomorrow and nothing is left.
        prefs().setLastTrainingDate(TODAY);
        for (int day = 3; day <= 5; day++) {
            complete(2, day);
        }

        final MainActivity activity = startApp();

        assertEquals("Tomorrow", text(activity, R.id.training_day));
        assertEquals("Left: 0", text(activity, R.id.squats_left));
        assertEquals("100%", ((PieChart) activity.findViewById(R.id.level_progress_chart)).getCenterText());
    }

    @Test
    public void statisticsShowLifetimeTotalsAndChartsFromTheEarliestStoredDay() {
        final MainActivity activity = openStatistics();

        assertEquals("65", text(activity, R.id.lifetime_statistics_card, R.id.squats_done));
        assertEquals("3", text(activity, R.id.training_days));

        final BarChart weekly = activity.findViewById(R.id.weekly_bar_chart_card).findViewById(R.id.weekly_chart);
        // The week runs Sunday to Saturday. Today is a Wednesday, so its 20 lands at index 3 and
        // the 15 from three days back lands at index 0.
        assertEquals(Arrays.asList("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"), weekly.getData().getXVals());
        assertEquals(Arrays.asList(15f, 0f, 0f, 20f, 0f, 0f, 0f), barValues(weekly));

        final LineChart monthly = activity.findViewById(R.id.monthly_line_chart);
        assertEquals(30, monthly.getData().getXVals().size());
        // The 30-day axis opens on the earliest stored day inside it, three days back, so today's
        // 20 is the point at index 3; the day two months back lies outside.
        assertEquals("13/12", monthly.getData().getXVals().get(0));
        final List<Entry> points = monthly.getData().getDataSets().get(0).getEntries();
        assertEquals(2, points.size());
        assertEquals(3, points.get(1).getXIndex());
        assertEquals(20f, points.get(1).getVal(), 0);

        final BarChart yearly = activity.findViewById(R.id.yearly_chart);
        assertEquals(Arrays.asList("Oct", "Nov", "Dec", "Jan", "Feb", "Mar"), yearly.getData().getXVals());
        // Six months counted from the month of the earliest stored day, two months back: that
        // month holds 30 and the current month holds 15 + 20 = 35.
        assertEquals(Arrays.asList(30f, 0f, 35f, 0f, 0f, 0f), barValues(yearly));
    }

    @Test
    public void rangesWithoutStoredDaysShowTheirNoDataView() {
        // Forty days on, the week and the last thirty days hold no stored day, but the six-month
        // range still reaches them.
        setToday(TODAY.plusDays(40));

        final MainActivity activity = openStatistics();

        final View weekly = activity.findViewById(R.id.weekly_bar_chart_card);
        assertTrue(weekly.findViewById(R.id.no_data_view).isShown());
        assertFalse(weekly.findViewById(R.id.weekly_chart).isShown());
        assertTrue(activity.findViewById(R.id.monthly_line_chart_card).findViewById(R.id.no_data_view).isShown());
        assertTrue(activity.findViewById(R.id.yearly_chart).isShown());
        assertFalse(activity.findViewById(R.id.yearly_bar_chart_card).findViewById(R.id.no_data_view).isShown());
    }
}
