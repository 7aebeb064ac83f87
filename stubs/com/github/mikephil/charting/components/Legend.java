// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendPosition { BELOW_CHART_RIGHT }

    private boolean enabled = true;
    private int[] colors = new int[0];
    private String[] labels = new String[0];

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Ignored, and the stub always draws the legend at the bottom left.
     */
    public void setPosition(LegendPosition position) {
    }

    public void setCustom(int[] colors, String[] labels) {
        this.colors = colors;
        this.labels = labels;
    }

    public int[] getColors() {
        return colors;
    }

    public String[] getLabels() {
        return labels;
    }
}
