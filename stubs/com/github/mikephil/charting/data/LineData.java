// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Other ILineDataSet types throw ClassCastException here; the library keeps them.
 */
public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, List<ILineDataSet> dataSets) {
        super(xVals, toLineDataSets(dataSets));
    }

    private static List<LineDataSet> toLineDataSets(List<ILineDataSet> dataSets) {
        final List<LineDataSet> result = new ArrayList<>();
        for (ILineDataSet set : dataSets) {
            result.add((LineDataSet) set);
        }
        return result;
    }
}
