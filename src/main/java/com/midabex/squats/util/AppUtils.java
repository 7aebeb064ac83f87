/*
 * Static helpers for a network check, for joining ints into a string and for finding the app's
 * install date.
 */
package com.midabex.squats.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.joda.time.LocalDate;

public class AppUtils {

    public static boolean isNetworkConnected(final Activity activity) {
        final ConnectivityManager connMgr = (ConnectivityManager) activity.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Any active network counts as connected; the network's own connected state is not
        // checked.
        return (networkInfo != null);
    }

    public static String joinInts(final int[] a, final String separator) {
        final StringBuilder sb = new StringBuilder();
        // The separator goes only between elements: {1, 2, 3} with ", " gives "1, 2, 3", and an
        // empty array gives an empty string.
        for (int i = 0; i < a.length; i++) {
            sb.append(a[i]);
            if (i < a.length - 1) {
                sb.append(separator);
            }
        }
        return sb.toString();
    }

    public static LocalDate getInstallDate(final Context context) {
        LocalDate installDate;
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0);
            // firstInstallTime is in epoch milliseconds and is turned into a date in the default
            // time zone.
            installDate = new LocalDate(packageInfo.firstInstallTime);
        } catch (final PackageManager.NameNotFoundException e) {
            // If the package cannot be found, today's date is used instead.
            installDate = new LocalDate();
        }
        return installDate;
    }
}
