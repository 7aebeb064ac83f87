// Stand-in for the Facebook SDK: activating the app records an event, kept in an AppEventCollection
// keyed by access token and app id, and written to the Android log (tag AppEvents).
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.facebook.FacebookSdk;

import java.util.UUID;

public class AppEventsLogger {
    static final AppEventCollection events = new AppEventCollection();

    public static void activateApp(Application application) {
        final AppEvent event = new AppEvent("fb_mobile_activate_app");
        events.addEvent(new AccessTokenAppIdPair((String) null, FacebookSdk.getApplicationId()), event);
        Log.i("AppEvents", event.getName());
    }

    /** Made once per install. */
    public static synchronized String getAnonymousAppDeviceGUID(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", Context.MODE_PRIVATE);
        String guid = prefs.getString("anonymousAppDeviceGUID", null);
        if (guid == null) {
            guid = "XZ" + UUID.randomUUID();
            prefs.edit().putString("anonymousAppDeviceGUID", guid).apply();
        }
        return guid;
    }
}
