/*
 * Callback that SquatDetector calls once for each squat it detects.
 */
package com.midabex.squats;

public interface SquatListener {
    public void onSquat();
}
