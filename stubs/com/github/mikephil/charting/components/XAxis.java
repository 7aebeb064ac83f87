// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class XAxis {
    public enum XAxisPosition { BOTTOM }

    private int textColor = Color.BLACK;
    private float textSize = 10;
    private int labelsToSkip;

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setPosition(XAxisPosition position) {
    }

    /**
     * Ignored, like the grid and axis line setters: labels are drawn unrotated and no axis lines
     * are drawn.
     */
    public void setLabelRotationAngle(float angle) {
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    /** Labels left out after each drawn one. */
    public void setLabelsToSkip(int count) {
        labelsToSkip = count;
    }

    public int getLabelsToSkip() {
        return labelsToSkip;
    }
}
