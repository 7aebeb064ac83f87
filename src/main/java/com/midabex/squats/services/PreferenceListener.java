/*
 * Callback PreferencesStore fires after level, day or training date change.
 */
package com.midabex.squats.services;

public interface PreferenceListener {
    void onPreferencesChanged();
}
