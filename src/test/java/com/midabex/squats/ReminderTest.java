/*
 * Drives the daily reminder directly. reminderPosts fetches the next scheduled alarm, runs
 * NotificationService with that alarm's saved intent, and reports whether any notification was
 * posted. Each test starts at 10:00 on a fixed day with an install ten days earlier, which meets
 * every condition. Tests then change the clock, the stored preferences and the install time one at
 * a time.
 */
package com.midabex.squats;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.midabex.squats.services.notification.NotificationService;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ReminderTest extends AppTestBase {
    private static final LocalDate TODAY = new LocalDate(2026, 12, 16);

    @Before
    public void installedEarlier() {
        // Fixes Joda's clock in the default time zone; AppTestBase resets it after each test.
        setNow(TODAY.toLocalDateTime(new LocalTime(10, 0)));
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).firstInstallTime =
                TODAY.minusDays(10).toDateTimeAtStartOfDay().getMillis();
    }

    private static void setNow(LocalDateTime now) {
        DateTimeUtils.setCurrentMillisFixed(now.toDateTime().getMillis());
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Runs the reminder service as the alarm set at start runs it; tells whether it posted. */
    private static boolean reminderPosts() {
        // Clearing first means only a notification posted by this run counts.
        notifications().cancelAll();
        final ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm();
        final Intent intent = shadowOf(alarm.operation).getSavedIntent();
        // handleIntent runs the service's work synchronously, so its notification and stored date
        // are in place when this returns.
        Robolectric.buildIntentService(NotificationService.class, intent).create().handleIntent();
        return !shadowOf(notifications()).getAllNotifications().isEmpty();
    }

    @Test
    public void reminderPostsOnceADayAndOpensTheApp() {
        assertTrue(reminderPosts());

        // The reminder uses notification id 1. Its tap target is the last of the saved intents,
        // which must name MainActivity.
        final Notification reminder = shadowOf(notifications()).getNotification(1);
        assertEquals("Squats", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Time for your squats!", reminder.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(R.drawable.ic_notification, reminder.getSmallIcon().getResId());
        assertEquals(app().getColor(R.color.primary), reminder.color);
        final Intent[] opens = shadowOf(reminder.contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
        // The stored date is what makes a second run on the same day post nothing.
        assertEquals(TODAY, prefs().getLastNotificationDate());

        assertFalse(reminderPosts());
    }

    @Test
    public void reminderWaitsForItsHoursAndHoldsBackWhenTrainedDisabledOrJustInstalled() {
        // 7:59 and 23:00 are outside the allowed hours. 22:59 is inside and stays set for the rest
        // of the test, which ends by posting at that time.
        setNow(TODAY.toLocalDateTime(new LocalTime(7, 59)));
        assertFalse(reminderPosts());
        setNow(TODAY.toLocalDateTime(new LocalTime(23, 0)));
        assertFalse(reminderPosts());
        setNow(TODAY.toLocalDateTime(new LocalTime(22, 59)));

        // A training done today holds the reminder back; one done yesterday does not.
        prefs().setLastTrainingDate(TODAY);
        assertFalse(reminderPosts());
        prefs().setLastTrainingDate(TODAY.minusDays(1));

        prefs().setNotificationEnabled(false);
        assertFalse(reminderPosts());
        prefs().setNotificationEnabled(true);

        // An install at the start of today blocks the reminder; an install a day earlier allows
        // it.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).firstInstallTime =
                TODAY.toDateTimeAtStartOfDay().getMillis();
        assertFalse(reminderPosts());
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).firstInstallTime =
                TODAY.minusDays(1).toDateTimeAtStartOfDay().getMillis();
        assertTrue(reminderPosts());
    }
}
