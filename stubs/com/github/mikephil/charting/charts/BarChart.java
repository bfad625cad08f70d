package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for the charting library (not served by the registry): a bar per entry at its x, as
 * high as its y against the largest, in the data set's colours, with the entry's icon above it.
 */
public class BarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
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

    public Description getDescription() {
        return description;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    /**
     * Unlike the library's chart, this draws no axis labels, legend or description text, and only
     * the first data set's bars.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing; the library's chart shows its no-data text
        // instead.
        if (data == null) {
            return;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        float maxX = 1;
        float maxY = 1;
        for (int i = 0; i < set.getEntryCount(); i++) {
            maxX = Math.max(maxX, set.getEntryForIndex(i).getX());
            maxY = Math.max(maxY, set.getEntryForIndex(i).getY());
        }
        float pad = 40;
        float left = pad;
        float right = getWidth() - pad;
        float top = pad;
        float bottom = getHeight() - pad;
        float slot = (right - left) / (maxX + 1);
        float scale = (bottom - top) / maxY;

        paint.setColor(0xFF888888);
        paint.setStrokeWidth(2);
        YAxis[] sides = {axisLeft, axisRight};
        for (int side = 0; side < 2; side++) {
            YAxis axis = sides[side];
            float x = side == 0 ? left : right;
            if (axis.isEnabled() && axis.isDrawAxisLineEnabled()) {
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                for (float y = axis.getGranularity(); y <= maxY; y += axis.getGranularity()) {
                    canvas.drawLine(left, bottom - y * scale, right, bottom - y * scale, paint);
                }
            }
        }
        if (xAxis.isEnabled()) {
            float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? bottom : top;
            if (xAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(left, y, right, y, paint);
            }
            if (xAxis.isDrawGridLinesEnabled()) {
                for (float x = xAxis.getGranularity(); x <= maxX; x += xAxis.getGranularity()) {
                    canvas.drawLine(left + x * slot, top, left + x * slot, bottom, paint);
                }
            }
        }

        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float centre = left + entry.getX() * slot;
            float barTop = bottom - entry.getY() * scale;
            paint.setColor(set.getColor(i));
            // Each bar is two thirds of an x step wide; the library's default bar width is 0.85 of
            // a step.
            canvas.drawRect(centre - slot / 3, barTop, centre + slot / 3, bottom, paint);
            Drawable icon = entry.getIcon();
            if (icon != null) {
                int size = Math.max(icon.getIntrinsicWidth(), 1);
                icon.setBounds((int) centre - size / 2, (int) barTop - size - 4, (int) centre + size / 2, (int) barTop - 4);
                icon.draw(canvas);
            }
            // The value goes just above the axis inside the bar here; the library puts it above
            // the bar's top.
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                paint.setTextSize(set.getValueTextSize());
                String value = String.valueOf((int) entry.getY());
                canvas.drawText(value, centre - paint.measureText(value) / 2, bottom - 4, paint);
            }
        }
    }
}
