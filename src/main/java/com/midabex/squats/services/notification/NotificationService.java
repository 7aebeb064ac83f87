/*
 * Runs on the IntentService worker thread for each delivered intent, deciding whether to post the
 * daily squat reminder. When it posts, it records today as the last notification date, which
 * blocks a second reminder that day.
 */
package com.midabex.squats.services.notification;

import android.app.IntentService;
import android.content.Intent;

import com.midabex.squats.R;
import com.midabex.squats.services.PreferencesStore;
import com.midabex.squats.util.AppUtils;

import org.joda.time.LocalDate;
import org.joda.time.LocalDateTime;

public class NotificationService extends IntentService {

    public NotificationService() {
        super("notificationService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        PreferencesStore preferences = PreferencesStore.getInstance(getApplicationContext());
        NotificationHelper notificationHelper = new NotificationHelper(getApplication());
        if (shouldShowNotification(preferences)) {
            notificationHelper.showNotification(getString(R.string.notifications_squats_time));
            preferences.setLastNotificationDate(new LocalDate());
        }
    }

    /**
     * True only when the user has not trained today or ever, the hour is allowed, reminders are
     * on, none was sent today, and today is not the install date.
     */
    public boolean shouldShowNotification(PreferencesStore preferences) {
        LocalDate today = new LocalDate();
        return (preferences.getLastTrainingDate() == null || today.isAfter(preferences.getLastTrainingDate()))
                && isWithinNotificationHours()
                && preferences.isNotificationEnabled()
                && !today.equals(preferences.getLastNotificationDate())
                && !today.equals(AppUtils.getInstallDate(getApplicationContext()));
    }

    public boolean isWithinNotificationHours() {
        LocalDateTime now = new LocalDateTime();
        int currentHour = now.getHourOfDay();
        // Allows hours 8 through 22; e.g. at 7:59 the hour is 7 and fails, at 22:59 it is 22 and
        // passes.
        return currentHour > 7 && currentHour < 23;
    }
}
