package com.midabex.squats.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

public class RateAppFiveStarListener implements DialogInterface.OnClickListener {

    private final Activity activity;
    private final PreferencesStore trainingSettings;
    private final Analytics analyticsTracker;
    private final String source;

    public RateAppFiveStarListener(Activity activity, String source) {
        this.activity = activity;
        this.analyticsTracker = Analytics.getInstance(activity);
        this.trainingSettings = PreferencesStore.getInstance(activity);
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        openMarket();
        trainingSettings.setUserRatedApp(true);
    }

    public void openMarket() {
        final String appPackageName = activity.getPackageName();
        // The store page is addressed by the package name from getPackageName, so it always
        // matches the running app.
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            // Logged before startActivity, so the five-star event is recorded even when the catch
            // below runs.
            analyticsTracker.logEvent("rate_app_five stars " + source);
            activity.startActivity(marketIntent);
        } catch (ActivityNotFoundException anfe) {
            // The failure event carries the exception message as a second field, and then a short
            // toast tells the user.
            analyticsTracker.sendEvent("rate_app_google_play_error " + source, "text " + anfe.getMessage());
            Toast.makeText(activity, "Unable to find market app. Try Later",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
