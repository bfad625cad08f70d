package com.github.mikephil.charting.data;

/**
 * Stand-in for the charting library (not served by the registry): the data a bar chart shows.
 */
public class BarData {

    private final BarDataSet dataSet;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * The index is ignored and the one set always comes back, where the library picks from its
     * list of sets.
     */
    public BarDataSet getDataSetByIndex(int index) {
        return dataSet;
    }
}
