/*
 * Callback run after a level change is confirmed, to leave the level screen.
 */
package com.midabex.squats.fragments.levels;

public interface LevelExitListener {
    void onExit();
}
