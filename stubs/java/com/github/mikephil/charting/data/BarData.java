/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.data.BarData (MPAndroidChart is not served by Maven
 * Central): the bar sets a chart shows, their bar width and overall y bounds.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData {

    private final List<IBarDataSet> mDataSets;
    private float mBarWidth = 0.85f;
    private float mYMin = Float.MAX_VALUE;
    private float mYMax = -Float.MAX_VALUE;

    public BarData(List<IBarDataSet> dataSets) {
        mDataSets = dataSets;
        notifyDataChanged();
    }

    public List<IBarDataSet> getDataSets() {
        return mDataSets;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getYMax() {
        return mYMax;
    }

    /** Recomputes the y bounds over all sets. */
    public void notifyDataChanged() {
        mYMin = Float.MAX_VALUE;
        mYMax = -Float.MAX_VALUE;
        for (IBarDataSet set : mDataSets) {
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
    }
}
