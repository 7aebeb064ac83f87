/*
 * Checks the Settings tab: the reminders switch, the current level row, the list of all levels,
 * one level's days, and choosing a day as the current training. Before each test the database
 * holds completions for every day of level 1 and for days 1 and 2 of level 2. The current position
 * is level 2, day 3, so rows appear in all three states: completed, current and not started.
 */
package com.midabex.squats;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.midabex.squats.database.entities.CompletionRecord;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsLevelsTest extends AppTestBase {

    @Before
    public void storeProgress() {
        // Level 2, day 3 is current, which follows the two completed days of level 2 stored below.
        prefs().setCurrentLevel(2);
        prefs().setCurrentDay(3);
        prefs().setLevelConfirmed(true);
        for (int day = 1; day <= 5; day++) {
            complete(1, day);
        }
        complete(2, 1);
        complete(2, 2);
    }

    private static void complete(int level, int day) {
        final CompletionRecord record = new CompletionRecord();
        record.setLevel(level);
        record.setDay(day);
        // All records share one completion date, which later appears under "Completed" on a day
        // row.
        record.setCompletionDate(new LocalDate(2026, 12, 16));
        database().getTrainingDao().save(record);
    }

    private static MainActivity openLevels() {
        final MainActivity activity = startApp();
        openTab(activity, 2);
        // Tapping the level row opens the levels list over the Settings tab.
        tap(activity, R.id.value_selector_value);
        return activity;
    }

    private static View row(MainActivity activity, int list, int position) {
        return ((ViewGroup) activity.findViewById(list)).getChildAt(position);
    }

    private static void tapRow(MainActivity activity, int list, int position) {
        row(activity, list, position).performClick();
        idle();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int icon(View row, int id) {
        // Returns the resource id the shown drawable was created from, which identifies the state
        // icon.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void remindersSwitchShowsAndStoresTheSettingAndTheLevelRowShowsLevelAndDay() {
        prefs().setNotificationEnabled(false);
        final MainActivity activity = startApp();
        openTab(activity, 2);
        final Switch reminders = activity.findViewById(R.id.switch_element);

        assertFalse(reminders.isChecked());
        // Both the switch and the row holding it toggle the stored setting: the switch click turns
        // it on, and the row click turns it off again.
        reminders.performClick();
        assertTrue(prefs().isNotificationEnabled());
        activity.findViewById(R.id.notification).performClick();
        assertFalse(prefs().isNotificationEnabled());
        assertEquals("Level 2, day 3", text(activity, R.id.value_selector_value));
    }

    @Test
    public void levelsListShowsEveryLevelWithItsStateAndBackClosesIt() {
        final MainActivity activity = openLevels();

        // All 20 levels are expected as child views.
        assertEquals(20, ((ViewGroup) activity.findViewById(R.id.levels_recycle_view)).getChildCount());
        final View completed = row(activity, R.id.levels_recycle_view, 0);
        assertEquals("Level 1", text(completed, R.id.level_name));
        // Level 1 shows every squat done. Level 2 shows 62 of 170, from its first two days: 30 for
        // day 1 plus 32 for day 2.
        assertEquals("120 of 120 squats done", text(completed, R.id.level_squats));
        assertEquals("Completed", text(completed, R.id.completion_date));
        // The icons are blue for completed, light blue for the current level or day, and gray for
        // not started.
        assertEquals(R.drawable.done_in_circle_blue, icon(completed, R.id.level_status));
        final View current = row(activity, R.id.levels_recycle_view, 1);
        assertEquals("62 of 170 squats done", text(current, R.id.level_squats));
        assertEquals("In progress", text(current, R.id.completion_date));
        assertEquals(R.drawable.done_in_circle_light_blue, icon(current, R.id.level_status));
        final View notStarted = row(activity, R.id.levels_recycle_view, 2);
        assertEquals("Not started", text(notStarted, R.id.completion_date));
        assertEquals(R.drawable.done_in_circle_gray, icon(notStarted, R.id.level_status));

        tap(activity, R.id.back_button);
        assertNull(activity.findViewById(R.id.levels_recycle_view));
    }

    @Test
    public void aLevelShowsItsDaysAndBackReturnsToTheList() {
        final MainActivity activity = openLevels();
        // Row 1 is level 2, the current level.
        tapRow(activity, R.id.levels_recycle_view, 1);

        assertEquals("Level 2", text(activity, R.id.level_title));
        final View done = row(activity, R.id.level_recycle_view, 0);
        assertEquals("Day 1", text(done, R.id.level_day_title));
        // The day's series adds up to the total: 8+7+7+4+4 = 30.
        assertEquals("Squats: 8-7-7-4-4", text(done, R.id.level_day_series));
        assertEquals("Total: 30", text(done, R.id.level_day_squats_total));
        assertEquals("Completed\nDec 16 2026", text(done, R.id.completion_date));
        assertEquals(R.drawable.done_in_circle_blue, icon(done, R.id.level_day_status));
        // Row 2 is day 3, the current day, so it shows "Not started" with the light blue icon; row
        // 3, day 4, is gray.
        final View current = row(activity, R.id.level_recycle_view, 2);
        assertEquals("Not started", text(current, R.id.completion_date));
        assertEquals(R.drawable.done_in_circle_light_blue, icon(current, R.id.level_day_status));
        assertEquals(R.drawable.done_in_circle_gray, icon(row(activity, R.id.level_recycle_view, 3), R.id.level_day_status));

        tap(activity, R.id.back_button);
        assertNull(activity.findViewById(R.id.level_recycle_view));
        // Back from a level returns to the levels list, which is still open.
        assertEquals(20, ((ViewGroup) activity.findViewById(R.id.levels_recycle_view)).getChildCount());
    }

    @Test
    public void confirmingADayMakesItCurrentAndClosesBothScreens() {
        final MainActivity activity = openLevels();
        // Row 0 opens level 1, whose days are all completed; row 3 in it is day 4.
        tapRow(activity, R.id.levels_recycle_view, 0);

        tapRow(activity, R.id.level_recycle_view, 3);
        assertEquals("Make this day your current training?", shadowOf(latestDialog()).getMessage().toString());
        // Declining the prompt leaves the stored position at level 2, day 3.
        press(latestDialog(), BUTTON_NEGATIVE);
        assertEquals(Integer.valueOf(2), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(3), prefs().getCurrentDay());

        tapRow(activity, R.id.level_recycle_view, 3);
        press(latestDialog(), BUTTON_POSITIVE);

        // Confirming stores level 1, day 4 and closes both lists. The Settings row and the
        // training series then follow the new day.
        assertEquals(Integer.valueOf(1), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(4), prefs().getCurrentDay());
        assertNull(activity.findViewById(R.id.level_recycle_view));
        assertNull(activity.findViewById(R.id.levels_recycle_view));
        assertEquals("Level 1, day 4", text(activity, R.id.value_selector_value));
        assertEquals("7-6-5-4-4", text(activity, R.id.training_squats));
    }
}
