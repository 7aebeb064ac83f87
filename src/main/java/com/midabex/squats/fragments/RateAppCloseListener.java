/*
 * Dialog button handler that only logs an analytics event: rate_app_close, a space, then the
 * source string. It changes no stored preference.
 */
package com.midabex.squats.fragments;

import android.app.Activity;
import android.content.DialogInterface;

import com.midabex.squats.services.Analytics;

public class RateAppCloseListener implements DialogInterface.OnClickListener {
    private final Analytics analyticsTracker;
    private final String source;

    public RateAppCloseListener(Activity activity, String source) {
        this.analyticsTracker = Analytics.getInstance(activity);
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        analyticsTracker.logEvent("rate_app_close " + source);
    }
}
