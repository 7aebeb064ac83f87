/*
 * Implemented by the hosting activity. TrainingFragment calls onTrainingExit when the user leaves
 * a training.
 */
package com.midabex.squats.fragments.training;

public interface TrainingCallbacks {
    void onTrainingComplete();
    void onTrainingExit();
}
