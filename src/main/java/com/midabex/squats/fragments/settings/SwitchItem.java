/*
 * Model for a labelled on/off row. The label is fixed at construction, and subclasses decide where
 * the checked state is read from and written to.
 */
package com.midabex.squats.fragments.settings;

public abstract class SwitchItem {
    private String label;

    public SwitchItem(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public abstract void setChecked(boolean checked);

    public abstract boolean isChecked();
}
