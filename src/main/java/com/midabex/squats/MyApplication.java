package com.midabex.squats;

import android.app.Application;

import b.a.a.a.e;
import com.crashlytics.android.Crashlytics;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.LocaleManager;
import com.facebook.a.i;
import com.facebook.m;

public class MyApplication extends Application {

    private DatabaseManager databaseManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // This runs before the remaining startup steps, so it is already in place when they run.
        e.a(this, new Crashlytics());

        Analytics.getInstance(getApplicationContext()).trackFirstInstall();

        databaseManager = DatabaseManager.getInstance(this);
        // The database is opened once for the whole process; the DAO getters return null until
        // this call.
        databaseManager.open();

        m.a(getApplicationContext());
        i.a(this);
        LocaleManager.getInstance(getBaseContext()).applyDefaultLocale();
    }

    @Override
    public void onTerminate() {
        databaseManager.close();
        super.onTerminate();
    }
}
