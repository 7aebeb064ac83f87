/*
 * Callback the host activity implements to learn that first-run setup has ended, whether through
 * the training screen or the skip button.
 */
package com.midabex.squats.fragments.training;

public interface TrainingListener {
    void onTrainingDone();
}
