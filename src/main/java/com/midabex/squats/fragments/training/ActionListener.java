/*
 * Callback interface with a single onAction method that takes no arguments and returns nothing.
 */
package com.midabex.squats.fragments.training;

public interface ActionListener {
    void onAction();
}
