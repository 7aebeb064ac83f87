/*
 * Handles the negative answer to the first rating question. It opens a follow-up dialog asking for
 * feedback and then marks the user as having rated. The follow-up's negative button goes to
 * RateAppCloseListener and its positive button to FeedbackSendListener, both built with this
 * activity and source.
 */
package com.midabex.squats.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

public class RateAppNotReallyListener implements DialogInterface.OnClickListener {
    private final Analytics analyticsTracker;
    private final PreferencesStore trainingSettings;
    private final Activity activity;
    private final String source;
    /**
     * The dialog is built on this context while its strings come from activity. RateAppFragment
     * passes its getActivity and getContext for the two.
     */
    private final Context context;	

    public RateAppNotReallyListener(Activity activity, String source, Context context) {
        this.analyticsTracker = Analytics.getInstance(activity);
        this.trainingSettings = PreferencesStore.getInstance(activity);
        this.source = source;
        this.activity = activity;
	    this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        showFeedbackPrompt();
        // Setting the rated flag on a negative answer stops promptRate from showing the dialog
        // again, whatever the user picks in the feedback dialog.
        trainingSettings.setUserRatedApp(true);
    }

    private void showFeedbackPrompt() {
        // Logged once per negative click, before the feedback dialog is built.
        analyticsTracker.logEvent("rate_app_need_improve_dialog " + source);
        AlertDialog.Builder feedbackBuilder = new AlertDialog.Builder(context);
        feedbackBuilder.setMessage(activity.getString(R.string.rate_app_feedback_give));
        feedbackBuilder.setNegativeButton(activity.getString(R.string.rate_app_feedback_no), new RateAppCloseListener(activity, source));
        feedbackBuilder.setPositiveButton(activity.getString(R.string.rate_app_feedback_send), new FeedbackSendListener(activity, source));
        AlertDialog alertDialog = feedbackBuilder.create();
        alertDialog.show();
    }
}
