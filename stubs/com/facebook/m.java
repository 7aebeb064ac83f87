// Stand-in for the Facebook SDK (FacebookSdk, obfuscated name): keeps the application context and the app id from the
// manifest's meta-data com.facebook.sdk.ApplicationId.
package com.facebook;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class m {
    private static Context applicationContext;
    private static String applicationId;

    /** sdkInitialize */
    public static synchronized void a(Context context) {
        applicationContext = context.getApplicationContext();
        try {
            final ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            applicationId = info.metaData == null ? null : info.metaData.getString("com.facebook.sdk.ApplicationId");
        } catch (PackageManager.NameNotFoundException e) {
            applicationId = null;
        }
    }

    /** getApplicationContext */
    public static Context f() {
        return applicationContext;
    }

    /** getApplicationId */
    public static String i() {
        return applicationId;
    }
}
