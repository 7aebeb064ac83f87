// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.data;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private final List<Integer> colors = new ArrayList<>();
    private List<Integer> valueTextColors = new ArrayList<>();
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10;
    private boolean drawValues = true;

    /**
     * The label is dropped here, so a legend comes only from Legend.setCustom, while the library
     * uses it for its default legend.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries;
        colors.add(Color.DKGRAY);
    }

    public List<T> getEntries() {
        return entries;
    }

    public void setColors(int[] colors) {
        this.colors.clear();
        for (int color : colors) {
            this.colors.add(color);
        }
    }

    /** The colours are resource ids, read from the context. */
    public void setColors(int[] colorIds, Context context) {
        this.colors.clear();
        for (int id : colorIds) {
            this.colors.add(context.getColor(id));
        }
    }

    public void setColor(int color) {
        setColors(new int[]{color});
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public void setValueTextColors(List<Integer> colors) {
        valueTextColors = colors;
    }

    public int getValueTextColor(int index) {
        return valueTextColors.isEmpty() ? Color.BLACK : valueTextColors.get(index % valueTextColors.size());
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /**
     * The formatter always gets data set index 0 and a null view port handler, where the library
     * passes the real ones.
     */
    public String formatValue(T entry) {
        return valueFormatter == null ? String.valueOf(entry.getVal())
                : valueFormatter.getFormattedValue(entry.getVal(), entry, 0, null);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
    }
}
