package com.midabex.squats;

import android.content.DialogInterface;
import android.support.v7.a.j;
import android.support.v7.a.k;

class LevelDialog {

    final MainFragment fragment;
    private final j dialog;

    public LevelDialog(MainFragment fragment) {
        this.fragment = fragment;
        final k builder = new k(fragment.getContext());

        // String.format puts the current level into initial_level_dialog, so that string needs a
        // matching placeholder; a null level prints "null".
        builder.b(String.format(fragment.getString(R.string.initial_level_dialog), fragment.settings.getCurrentLevel()))
                .a(fragment.getString(R.string.app_ok), createOkListener())
                .a(createCancelListener());

        dialog = builder.b();
    }

    public void show() {
        dialog.show();
    }

    private DialogInterface.OnCancelListener createCancelListener() {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Only logs the event; the level stays confirmed because MainFragment stored it
                // when the dialog was shown.
                fragment.analytics.logEvent("determine_level_dialog_back");
            }
        };
    }

    private DialogInterface.OnClickListener createOkListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only logs the event; no setting is changed here.
                fragment.analytics.logEvent("determine_level_dialog_ok");

            }
        };
    }
}
