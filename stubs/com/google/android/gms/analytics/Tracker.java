// Stand-in for Google Analytics: each hit goes to the Android log (tag GoogleAnalytics).
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    static final String TAG = "GoogleAnalytics";
    private final String trackingId;
    private String screenName;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Uncaught exceptions are not reported here, so the setting is not kept. */
    public void enableExceptionReporting(boolean enabled) {
    }

    /** Sent with every later hit. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> params) {
        final Map<String, String> hit = new HashMap<>(params);
        hit.put("tid", trackingId);
        if (screenName != null) {
            hit.put("cd", screenName);
        }
        Log.i(TAG, hit.toString());
    }
}
