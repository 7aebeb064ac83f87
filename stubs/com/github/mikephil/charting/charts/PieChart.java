// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {
    private float holeRadius = 50;
    private float centerTextSize = 12;
    private String centerText = "";

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** In per cent of the radius. */
    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public void setCenterText(String text) {
        centerText = text;
    }

    public String getCenterText() {
        return centerText;
    }

    /**
     * Ignored here, as is setHighlightPerTapEnabled, while the library lets the user spin the pie
     * by touch and highlights a tapped slice.
     */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    @Override
    protected void drawData(Canvas canvas, float bottom) {
        final PieDataSet set = getData().getDataSets().get(0);
        float total = 0;
        for (Entry entry : set.getEntries()) {
            total += entry.getVal();
        }
        final float radius = Math.min(getWidth(), bottom) / 2f - 2;
        final float cx = getWidth() / 2f;
        final float cy = bottom / 2f;
        final RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float start = -90;
        for (int i = 0; i < set.getEntries().size() && total > 0; i++) {
            final float sweep = set.getEntries().get(i).getVal() / total * 360;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100, paint);
        paint.setColor(Color.BLACK);
        paint.setTextSize(sp(centerTextSize));
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(centerText, cx, cy + paint.getTextSize() / 3, paint);
    }
}
