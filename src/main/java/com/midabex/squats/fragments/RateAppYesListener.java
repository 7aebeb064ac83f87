/*
 * Handles the positive answer to the first rating question by logging it and showing a second
 * dialog that asks for a five-star rating. That dialog's positive button goes to
 * RateAppFiveStarListener, which opens the store and sets the rated flag. Its negative button goes
 * to RateAppCloseListener. This click sets no preference itself, so choosing close here leaves the
 * user eligible for later prompts.
 */
package com.midabex.squats.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;

public class RateAppYesListener implements DialogInterface.OnClickListener {
    private final Analytics analyticsTracker;
    private final Activity activity;
    private final String source;
    private final Context context;	

    public RateAppYesListener(Activity activity, String source, Context context) {
        this.analyticsTracker = Analytics.getInstance(activity);
        this.source = source;
        this.activity = activity;
	    this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        showFiveStarPrompt();
    }

    private void showFiveStarPrompt() {
        analyticsTracker.logEvent("rate_app_rate_dialog " + source);
        AlertDialog.Builder fiveStarBuilder = new AlertDialog.Builder(context);
        fiveStarBuilder.setMessage(activity.getString(R.string.rate_app_message));
        // Both follow-up handlers get the same activity and source, so their analytics events name
        // the same source.
        fiveStarBuilder.setPositiveButton(activity.getString(R.string.rate_app_5_star), new RateAppFiveStarListener(activity, source));
        fiveStarBuilder.setNegativeButton(activity.getString(R.string.app_close), new RateAppCloseListener(activity, source));
        AlertDialog alertDialog = fiveStarBuilder.create();
        alertDialog.show();
    }
}
