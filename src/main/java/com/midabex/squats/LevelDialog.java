/*
 * Builds a one-button alert dialog that shows the user's current level, read from the fragment's
 * settings, and logs to the fragment's analytics whether the user pressed OK or backed out. The
 * message is fixed when the object is constructed, so a later level change needs a new dialog.
 */
package com.midabex.squats;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatDialog;

class LevelDialog {

    final MainFragment fragment;
    private final AppCompatDialog dialog;

    public LevelDialog(MainFragment fragment) {
        this.fragment = fragment;
        final AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());

        // The string resource is used as a format pattern, and the current level is its only
        // argument.
        builder.setMessage(String.format(fragment.getString(R.string.initial_level_dialog), fragment.settings.getCurrentLevel()))
                .setPositiveButton(fragment.getString(R.string.app_ok), createOkListener())
                .setOnCancelListener(createCancelListener());

        dialog = builder.create();
    }

    public void show() {
        dialog.show();
    }

    private DialogInterface.OnCancelListener createCancelListener() {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                fragment.analytics.logEvent("determine_level_dialog_back");
            }
        };
    }

    private DialogInterface.OnClickListener createOkListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only logs the event; closing the dialog after a button press is the standard
                // AlertDialog behaviour.
                fragment.analytics.logEvent("determine_level_dialog_ok");

            }
        };
    }
}
