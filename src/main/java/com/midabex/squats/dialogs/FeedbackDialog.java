/*
 * Builds a feedback dialog once, in the constructor, around an inflated layout that holds a text
 * field. show() logs which choice led to the dialog and then opens it. The send button's
 * FeedbackClickListener reads this object's package-private feedbackText and analytics fields.
 */
package com.midabex.squats.dialogs;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;

public class FeedbackDialog {

    private final AppCompatDialog dialog;
    final EditText feedbackText;
    final Analytics analytics;

    public FeedbackDialog(final Context context) {
        analytics = Analytics.getInstance(context);
        final View view = LayoutInflater.from(context).inflate(R.layout.send_feedback_view, null, false);
        feedbackText = (EditText) view.findViewById(R.id.send_feedback_text);
        // The cancel button has no listener, so clicking it only closes the dialog; the send
        // button reports the typed text.
        dialog = new AlertDialog.Builder(context)
                .setNegativeButton(context.getString(R.string.app_cancel), null)
                .setPositiveButton(context.getString(R.string.rate_app_send), new FeedbackClickListener(this))
                .setView(view)
                .create();
    }

    public void show(final String choice) {
        // The choice text is appended to the event name, which gives a distinct event for each
        // choice.
        analytics.logEvent("rate_app_feedback_dialog " + choice);
        dialog.show();
    }
}
