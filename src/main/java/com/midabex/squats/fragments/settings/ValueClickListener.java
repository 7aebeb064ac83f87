/*
 * Callback run when the value field of a SettingsValueElementView is tapped; SettingsFragment uses
 * it to open LevelsFragment.
 */
package com.midabex.squats.fragments.settings;

public interface ValueClickListener {
    void onValueClicked();
}
