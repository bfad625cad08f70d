package com.github.mikephil.charting.components;

/**
 * Stand-in for the charting library (not served by the registry): the chart's description, which this chart does not draw.
 */
public class Description extends ComponentBase {
}
