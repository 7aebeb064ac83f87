// Stand-in for the Facebook SDK (AppEventsLogger, obfuscated name): activating the app records an event, kept in an e
// keyed by access token and app id, and written to the Android log (tag AppEvents).
package com.facebook.a;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class i {
    static final e events = new e();

    /** activateApp */
    public static void a(Application application) {
        final c event = new c("fb_mobile_activate_app");
        events.a(new a_2((String) null, com.facebook.m.i()), event);
        Log.i("AppEvents", event.getName());
    }

    /** getAnonymousAppDeviceGUID: made once per install */
    public static synchronized String b(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String guid = prefs.getString("anonymousAppDeviceGUID", null);
        if (guid == null) {
            guid = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", guid).apply();
        }
        return guid;
    }
}
