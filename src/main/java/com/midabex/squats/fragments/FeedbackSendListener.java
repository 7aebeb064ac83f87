/*
 * Dialog button handler that opens a new FeedbackDialog on the stored context, passing the source
 * string it was built with. It ignores which dialog and which button were clicked.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.content.DialogInterface;

import com.midabex.squats.dialogs.FeedbackDialog;

public class FeedbackSendListener implements DialogInterface.OnClickListener {

    private final Context context;
    private final String source;

    public FeedbackSendListener(Context context, String source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FeedbackDialog feedbackDialog = new FeedbackDialog(context);
        feedbackDialog.show(source);
    }
}
