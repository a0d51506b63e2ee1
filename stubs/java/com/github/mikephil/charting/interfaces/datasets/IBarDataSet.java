/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.interfaces.datasets.IBarDataSet (MPAndroidChart is not
 * served by Maven Central): a set of bars, with the bounds it computes over its entries.
 */
package com.github.mikephil.charting.interfaces.datasets;

public interface IBarDataSet {

    void calcMinMax();

    float getYMin();

    float getYMax();
}
