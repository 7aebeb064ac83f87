// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.components;

/**
 * Every setter is ignored, and this stub never draws a y axis.
 */
public class YAxis {

    public void setDrawZeroLine(boolean enabled) {
    }

    public void setDrawAxisLine(boolean enabled) {
    }

    public void setDrawGridLines(boolean enabled) {
    }

    public void setDrawLabels(boolean enabled) {
    }

    public void setAxisMinValue(float min) {
    }

    public void setEnabled(boolean enabled) {
    }
}
