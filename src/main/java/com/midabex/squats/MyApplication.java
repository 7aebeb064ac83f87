/*
 * Process-wide startup work runs here. It starts crash reporting, records first-install analytics,
 * and opens the shared database manager for the app's lifetime. It also initialises the Facebook
 * SDK, applies the default locale, and schedules the reminder service. The reminder PendingIntent
 * uses a fixed request code with FLAG_UPDATE_CURRENT, so each process start reschedules the same
 * alarm instead of stacking new ones.
 */
package com.midabex.squats;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;

import com.crashlytics.android.Crashlytics;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.LocaleManager;
import com.midabex.squats.services.notification.NotificationService;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application {

    private DatabaseManager databaseManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());

        Analytics.getInstance(getApplicationContext()).trackFirstInstall();

        databaseManager = DatabaseManager.getInstance(this);
        // The DAOs exist only after open, so their getters return null before this call.
        databaseManager.open();

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        LocaleManager.getInstance(getBaseContext()).applyDefaultLocale();

        // The reminder service runs about hourly and decides itself whether today's reminder is due.
        final PendingIntent reminder = PendingIntent.getService(this, 0,
                new Intent(this, NotificationService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) getSystemService(ALARM_SERVICE)).setInexactRepeating(AlarmManager.RTC,
                System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, reminder);
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated processes, so on a device the database
        // normally stays open until the process dies.
        databaseManager.close();
        super.onTerminate();
    }
}
