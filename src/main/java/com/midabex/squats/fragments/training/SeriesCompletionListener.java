/*
 * Called by InstructionsDialog on Start or cancel. TrainingFragment responds by showing the
 * current series.
 */
package com.midabex.squats.fragments.training;

public interface SeriesCompletionListener {
    void onInstructionsDone();
}
