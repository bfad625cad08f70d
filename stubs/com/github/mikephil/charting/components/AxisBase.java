package com.github.mikephil.charting.components;

/**
 * Stand-in for the charting library (not served by the registry): an axis with its line and grid lines every granularity step.
 */
public abstract class AxisBase extends ComponentBase {

    float granularity = 1f;
    boolean drawGridLines = true;
    boolean drawAxisLine = true;

    /**
     * The library takes granularity as the least gap between labels and may space grid lines
     * wider; this stub draws one at every multiple.
     */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public float getGranularity() {
        return granularity;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }
}
