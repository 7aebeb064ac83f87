/*
 * Formats chart values as whole numbers with thousands grouping for the level bar chart.
 */
package com.midabex.squats.fragments;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

class SquatCountFormatter implements ValueFormatter {

    final LevelsBarChartFragment chartFragment;

    public SquatCountFormatter(final LevelsBarChartFragment levelsBarChartFragment) {
        chartFragment = levelsBarChartFragment;
        // The pattern has no fraction digits, so values are rounded: 1234.6 becomes 1,235, with
        // the grouping separator taken from the default locale.
        this.decimalFormat = new DecimalFormat("###,###,##0");
    }

    private DecimalFormat decimalFormat;

    @Override
    public String getFormattedValue(final float value, final Entry entry, final int dataSetIndex, final ViewPortHandler viewPortHandler) {
        return decimalFormat.format(value);
    }

}
