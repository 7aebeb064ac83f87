package com.midabex.squats.services.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.az;
import android.support.v4.app.cn;

import com.midabex.squats.MainActivity;
import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;

/**
 * Builds and posts the reminder that opens MainActivity, then logs "notificationSent".
 */
public class NotificationHelper {
    private Application application;
    private final Analytics analytics;
    private NotificationManager notificationManager;

    public NotificationHelper(Application application) {
        this.application = application;
        this.analytics = Analytics.getInstance(application.getApplicationContext());
        this.notificationManager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void showNotification(String text) {
        az builder = new az(application)
                .a(application.getString(R.string.app_name))
                .b(text)
                .b(application.getResources().getColor(R.color.primary))
                .a(R.drawable.ic_notification)
                .c(application.getResources().getString(R.string.notifications_squats_time));

        Intent resultIntent = new Intent(application, MainActivity.class);
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        cn stackBuilder = cn.a(application);
        stackBuilder.a(MainActivity.class);
        stackBuilder.a(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent across notifications,
        // replacing its extras.
        PendingIntent resultPendingIntent = stackBuilder.a(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.a(resultPendingIntent);

        Notification notification = builder.a();
        // Uses the system default vibration and sound; vibration needs the VIBRATE permission.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //Removing notification after click
        // Fixed id 1, so each new reminder replaces the previous one instead of stacking.
        notificationManager.notify(1, notification);
        analytics.logEvent("notificationSent");
    }
}
