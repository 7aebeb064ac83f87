// Stand-in for Firebase Analytics: each event goes to the Android log (tag FirebaseAnalytics) with
// the user id and properties.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    private final Map<String, String> userProperties = new HashMap<>();
    private String userId;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserProperty(String name, String value) {
        // A null value is stored here, while the library clears the property.
        userProperties.put(name, value);
    }

    public void logEvent(String name, Bundle params) {
        final Map<String, Object> values = new HashMap<>();
        // A null Bundle throws here, while the library accepts null params.
        for (String key : params.keySet()) {
            values.put(key, params.get(key));
        }
        Log.i(TAG, name + " " + values + " user=" + userId + " " + userProperties);
    }
}
