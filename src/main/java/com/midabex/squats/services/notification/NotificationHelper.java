/*
 * Builds and posts the squat reminder notification, whose tap opens MainActivity, then logs a
 * "notificationSent" analytics event. The constructor caches the application, the Analytics
 * instance and the system NotificationManager that showNotification uses.
 */
package com.midabex.squats.services.notification;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.midabex.squats.MainActivity;
import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;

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
        NotificationCompat.Builder builder = new NotificationCompat.Builder(application)
                .setContentTitle(application.getString(R.string.app_name))
                .setContentText(text)
                .setColor(application.getResources().getColor(R.color.primary))
                .setSmallIcon(R.drawable.ic_notification)
                .setTicker(application.getResources().getString(R.string.notifications_squats_time));

        Intent resultIntent = new Intent(application, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity instead of stacking a new copy
        // above it.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(application);
        // Builds the back stack from MainActivity's declared parents so Back after the tap behaves
        // like normal navigation.
        stackBuilder.addParentStack(MainActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // Request code 0 with FLAG_UPDATE_CURRENT makes each call update the same pending intent
        // instead of creating another.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        builder.setContentIntent(resultPendingIntent);

        Notification notification = builder.build();
        // Flags are OR-ed onto the built notification, keeping whatever defaults the builder
        // already set.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.flags |= Notification.FLAG_AUTO_CANCEL; //Removing notification after click
        // A fixed id of 1 means a new reminder replaces one still showing instead of piling up.
        notificationManager.notify(1, notification);
        analytics.logEvent("notificationSent");
    }
}
