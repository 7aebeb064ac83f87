/*
 * Formats chart value labels as grouped whole numbers, so 12345f prints as "12,345" in an English
 * locale.
 */
package com.midabex.squats.fragments;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class IntegerValueFormatter implements ValueFormatter {

    final YearlyBarChartFragment fragment;
    private DecimalFormat format;

    public IntegerValueFormatter(YearlyBarChartFragment fragment) {
        this.fragment = fragment;
        // The pattern has no fraction digits, so 2.6f prints "3", and the trailing 0 makes zero
        // print as "0" rather than empty.
        format = new DecimalFormat("###,###,##0");
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format.format(value);
    }
}
