/*
 * Immutable pair of display strings, set once in the constructor and read back through the two
 * getters.
 */
package com.midabex.squats.fragments.settings;

/**
 * Label and value of one SettingsValueElementView row.
 */
public class ValueItem {
    private final String label;
    private final String value;

    public ValueItem(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }
}
