// Stand-in for the MPAndroidChart library: keeps what it is given and draws it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private T data;
    private String description;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    /**
     * The description is kept but never drawn here, unlike the library, which draws it in a corner
     * of the chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Ignored here, while the library turns pinch and drag scaling on or off with it.
     */
    public void setScaleEnabled(boolean enabled) {
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    protected float sp(float size) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, whereas the library shows a no-data message.
        if (data == null) {
            return;
        }
        float bottom = getHeight();
        if (legend.isEnabled() && legend.getLabels().length > 0) {
            bottom -= sp(14);
            drawLegend(canvas);
        }
        drawData(canvas, bottom);
    }

    /** Draws the data above the given bottom edge. */
    protected abstract void drawData(Canvas canvas, float bottom);

    /** The width each x label gets. */
    protected float slot() {
        return getWidth() / (float) Math.max(1, data.getXVals().size());
    }

    /** Draws each x label under its slot, leaving out the ones the axis skips; returns the bottom of the plot. */
    protected float drawXLabels(Canvas canvas, float bottom) {
        final float slot = slot();
        paint.setColor(xAxis.getTextColor());
        paint.setTextSize(sp(xAxis.getTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        final List<String> labels = data.getXVals();
        for (int i = 0; i < labels.size(); i += xAxis.getLabelsToSkip() + 1) {
            canvas.drawText(labels.get(i), (i + 0.5f) * slot, bottom - 2, paint);
        }
        return bottom - paint.getTextSize() - 4;
    }

    private void drawLegend(Canvas canvas) {
        paint.setTextSize(sp(10));
        paint.setTextAlign(Paint.Align.LEFT);
        float x = 4;
        for (int i = 0; i < legend.getLabels().length; i++) {
            paint.setColor(legend.getColors()[i]);
            canvas.drawRect(x, getHeight() - sp(10), x + sp(8), getHeight() - 2, paint);
            x += sp(10);
            paint.setColor(0xff000000);
            canvas.drawText(legend.getLabels()[i], x, getHeight() - 2, paint);
            x += paint.measureText(legend.getLabels()[i]) + sp(10);
        }
    }
}
