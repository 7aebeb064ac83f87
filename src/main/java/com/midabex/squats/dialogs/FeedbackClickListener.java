/*
 * Handles the send button of the feedback dialog by reporting the text typed into it as an
 * analytics event.
 */
package com.midabex.squats.dialogs;

import android.content.DialogInterface;

class FeedbackClickListener implements android.content.DialogInterface.OnClickListener {
    final FeedbackDialog owner;

    FeedbackClickListener(final FeedbackDialog feedbackDialog) {
        owner = feedbackDialog;
    }

    @Override
    public void onClick(final DialogInterface dialogInterface, final int i) {
        // The text is read when the button is clicked, not when the dialog was built.
        owner.analytics.sendEvent("rate_app_send_feedback", owner.feedbackText.getText().toString());
    }
}
