/*
 * Sends screen views and events both to a Google Analytics tracker and to Firebase Analytics,
 * tagging each hit with the current UTC time and the persistent user id kept by PreferencesStore.
 * One lazily created instance holds the tracker, the Firebase handle and the shared formatter.
 * Control runs sendScreen → logEvent → sendEvent → logFirebaseEvent, so one screen view yields a
 * screen hit, an event hit and a Firebase event. trackFirstInstall reads and clears the stored
 * first-run flag so the install event is logged once.
 */
package com.midabex.squats.services;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

public class Analytics {
    private static final String logTag = Analytics.class.getCanonicalName();
    private final FirebaseAnalytics firebaseAnalytics;
    private final Tracker tracker;
    /**
     * Produces an ISO 8601 stamp with milliseconds and a numeric offset, which reads +0000 because
     * the constructor switches the zone to UTC.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");

    private PreferencesStore preferences;
    private static Analytics instance;

    private Analytics(Context applicationContext) {
        // Set before any format call so every timestamp is in UTC whatever the device zone is.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        preferences = PreferencesStore.getInstance(applicationContext);
        GoogleAnalytics analytics = GoogleAnalytics.getInstance(applicationContext);
        // The period is in seconds, so queued hits are batched and dispatched every 30 minutes.
        analytics.setLocalDispatchPeriod(1800);

        tracker = analytics.newTracker("UA-00000000-1");
        tracker.enableExceptionReporting(true);
        firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        // The same id goes into custom dimension 2 of every tracker hit, which lets Firebase and
        // tracker data be joined per user.
        firebaseAnalytics.setUserId(preferences.getUserId());
        firebaseAnalytics.setUserProperty("user_id", preferences.getUserId());
    }

    /**
     * The context from the first call is kept; contexts passed later are ignored.
     */
    public static Analytics getInstance(Context applicationContext) {
        if (instance == null) {
            instance = new Analytics(applicationContext);
        }
        return instance;
    }

    public void sendScreen(String screenName) {
        tracker.setScreenName(screenName.toLowerCase());
        HitBuilders.ScreenViewBuilder hitBuilder = new HitBuilders.ScreenViewBuilder();
        hitBuilder.setCustomDimension(1, dateFormat.format(new Date())); // date/time in ISO 8601 format
        hitBuilder.setCustomDimension(2, preferences.getUserId()); // user id
        Map<String, String> hit = hitBuilder.build();
        Log.d(logTag, "Sending screen to analytics... \n" + hit.toString());
        tracker.send(hit);
        // Also emits an event named after the screen; Firebase gets the original casing, not the
        // lowercased name.
        logEvent(screenName);
        Log.d(logTag, "The screen was sent successfully.");
    }

    /**
     * The action doubles as category, so the tracker category is its snake-cased form and the
     * label its raw form.
     */
    public void logEvent(String action) {
        sendEvent(action, action);
    }

    /**
     * Category is snake-cased for the tracker, but Firebase receives it unchanged as the event
     * name; value is fixed at 0.
     */
    public void sendEvent(String category, String action) {
        Map<String, String> hit = new HitBuilders.EventBuilder()
                .setCategory(toSnakeCase(category))
                .setAction(toSnakeCase(category))
                .setLabel(action)
                .setValue(0L)
                .setCustomDimension(1, dateFormat.format(new Date()))
                .setCustomDimension(2, preferences.getUserId())
                .build();

        Log.d(logTag, "Sending event to analytics... \n" + hit.toString());
        tracker.send(hit);
        logFirebaseEvent(category, action);
        Log.d(logTag, "Event was sent successfully.");
    }

    /**
     * Lowercases and joins space-separated words with underscores, e.g. "Main Screen" gives
     * "main_screen"; null or empty is returned as is, and two spaces in a row give a double
     * underscore.
     */
    private String toSnakeCase(String value) {
        if (value == null || value.isEmpty()) {
            return value;
        }
        String[] strings = value.toLowerCase().split(" ");
        StringBuilder builder = new StringBuilder();
        builder.append(strings[0]);
        for (int i = 1; i < strings.length; i++) {
            builder.append("_").append(strings[i]);
        }
        return builder.toString();
    }

    public void trackFirstInstall() {
        // The flag is cleared right after logging, so the event fires once as long as the stored
        // preferences survive.
        if (preferences.isFirstRun()) {
            instance.logEvent("app_installed");
            preferences.setFirstRun(false);
        }

    }

    private void logFirebaseEvent(String category, String action) {
        Bundle params = new Bundle();
        params.putString("datetime", dateFormat.format(new Date()));
        params.putString("label", action);
        firebaseAnalytics.logEvent(category, params);
    }
}
