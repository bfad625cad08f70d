package com.github.mikephil.charting.components;

/**
 * Stand-in for the charting library (not served by the registry): the axis under or over the bars.
 */
public class XAxis extends AxisBase {

    /**
     * The library's enum also has BOTH_SIDED, TOP_INSIDE and BOTTOM_INSIDE, which this stub lacks.
     */
    public enum XAxisPosition {
        TOP,
        BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    /**
     * Kept for the callers; this chart draws no axis labels.
     */
    public void setCenterAxisLabels(boolean centerAxisLabels) {
    }
}
