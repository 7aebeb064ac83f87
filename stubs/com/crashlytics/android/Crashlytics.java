// Stand-in for Crashlytics: started through Fabric, it writes reported exceptions to the Android
// log (tag Crashlytics).
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal exception", throwable);
    }
}
