package com.github.mikephil.charting.components;

/**
 * Stand-in for the charting library (not served by the registry): a value axis.
 */
public class YAxis extends AxisBase {
}
