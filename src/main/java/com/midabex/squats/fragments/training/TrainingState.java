/*
 * Phases of a training. TrainingFragment's complete button switches on the current phase to decide
 * what to do.
 */
package com.midabex.squats.fragments.training;

enum TrainingState {
    EXERCISE,
    REST,
    RESULTS
}
