/*
 * Builds the training-instructions alert dialog with a "don't show" switch. Both the Start button
 * and cancelling the dialog call the listener's onInstructionsDone, so training goes on either
 * way. Turning the switch on turns off the training-instructions setting. TrainingFragment reads
 * that setting before it creates this dialog.
 */
package com.midabex.squats.fragments.training;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.midabex.squats.R;
import com.midabex.squats.fragments.settings.SwitchItem;
import com.midabex.squats.fragments.settings.SwitchView;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

public class InstructionsDialog {

    SeriesCompletionListener listener;
    final Analytics analytics;
    final PreferencesStore settings;
    private final AlertDialog dialog;

    public InstructionsDialog(Context context, SeriesCompletionListener listener) {
        this.listener = listener;
        this.settings = PreferencesStore.getInstance(context);
        this.analytics = Analytics.getInstance(context);

        // Inflated with no parent because the AlertDialog hosts the view.
        View view = LayoutInflater.from(context).inflate(R.layout.training_instructions, null, false);

        dialog = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.training_instruations))
                .setView(view)
                .setPositiveButton(context.getString(R.string.app_start), createStartListener())
                .setOnCancelListener(createCancelListener())
                .create();

        SwitchView instructionsSwitch = (SwitchView) view.findViewById(R.id.instructions_switch);
        // The model always reports unchecked, so the switch starts off every time the dialog is
        // built. The choice is kept only in settings, through setChecked.
        instructionsSwitch.setModel(new SwitchItem(context.getString(R.string.training_dont_show_switch)) {
            @Override
            public boolean isChecked() {
                return false;
            }

            @Override
            public void setChecked(boolean checked) {
                analytics.sendEvent("training_instructions_switch", checked ? "don't show dialog" : "show dialog");
                // Inverted on purpose: checking "don't show" disables the instructions.
                settings.setTrainingInstructionsEnabled(!checked);
            }
        });
    }

    public void show() {
        analytics.logEvent("training_instructions_open");
        dialog.show();
    }

    /**
     * Back or an outside tap cancels the dialog, and that still starts the first series.
     */
    private DialogInterface.OnCancelListener createCancelListener() {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                analytics.logEvent("training_instructions_cancel");
                listener.onInstructionsDone();
            }
        };
    }

    private DialogInterface.OnClickListener createStartListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                analytics.logEvent("training_instructions_start");
                listener.onInstructionsDone();
            }
        };
    }
}
