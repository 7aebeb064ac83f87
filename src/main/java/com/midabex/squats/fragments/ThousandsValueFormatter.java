/*
 * Formats bar value text as whole numbers with grouping separators, e.g. 12345.6 becomes 12,346
 * where the default locale groups with commas. The entry, data set index, viewport handler and
 * owner play no part in the result.
 */
package com.midabex.squats.fragments;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class ThousandsValueFormatter implements ValueFormatter {

    private DecimalFormat formatter;
    final WeeklyBarChartFragment owner;

    public ThousandsValueFormatter(WeeklyBarChartFragment owner) {
        this.owner = owner;
        // The trailing 0 forces at least one digit, so a value of 0 prints as 0 rather than as
        // nothing.
        this.formatter = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return formatter.format((double) value);
    }

}
