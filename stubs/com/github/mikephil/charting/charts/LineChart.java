// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, float bottom) {
        final LineData data = getData();
        final float slot = slot();
        bottom = drawXLabels(canvas, bottom);
        final float max = data.getYMax();
        paint.setStrokeWidth(3);
        for (LineDataSet set : data.getDataSets()) {
            float lastX = -1;
            float lastY = 0;
            for (Entry entry : set.getEntries()) {
                // Values below the axis floor of 0 sit on it.
                final float x = (entry.getXIndex() + 0.5f) * slot;
                // The library's axis would extend below 0 to show negative values and leave
                // headroom above the peak; here there are only 8 pixels; for example, max 10,
                // value 5 and bottom 208 give y 108.
                final float y = bottom - (max > 0 ? Math.max(0, entry.getVal()) / max * (bottom - 8) : 0);
                paint.setColor(set.getColor(0));
                if (lastX >= 0) {
                    canvas.drawLine(lastX, lastY, x, y, paint);
                }
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * 2, paint);
                }
                lastX = x;
                lastY = y;
            }
        }
    }
}
