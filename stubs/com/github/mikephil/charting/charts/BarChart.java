// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float bottom) {
        final BarData data = getData();
        final float slot = slot();
        bottom = drawXLabels(canvas, bottom);
        final BarDataSet set = data.getDataSets().get(0);
        final float top = set.isDrawValuesEnabled() ? sp(set.getValueTextSize()) + 4 : 0;
        final float max = data.getYMax();
        for (int i = 0; i < set.getEntries().size(); i++) {
            final BarEntry entry = set.getEntries().get(i);
            final float left = (entry.getXIndex() + 0.15f) * slot;
            float y = bottom;
            final float[] vals = entry.getVals();
            for (int k = 0; k < vals.length; k++) {
                // The largest value fills the whole height from top to bottom, with none of the
                // headroom that the library's y axis leaves by default; for example, max 8, value
                // 4 and a 200-pixel span give a 100-pixel segment.
                final float height = max > 0 ? vals[k] / max * (bottom - top) : 0;
                paint.setColor(set.getColor(k));
                canvas.drawRect(left, y - height, left + 0.7f * slot, y, paint);
                y -= height;
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor(i));
                paint.setTextSize(sp(set.getValueTextSize()));
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(set.formatValue(entry), left + 0.35f * slot, y - 4, paint);
            }
        }
    }
}
