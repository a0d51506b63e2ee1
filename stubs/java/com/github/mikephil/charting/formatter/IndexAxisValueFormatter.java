/*
 * Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.IndexAxisValueFormatter (MPAndroidChart is not
 * served by Maven Central): labels an axis value with the label at its rounded index, or "" outside the labels.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] mValues = new String[] {};

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            mValues = values.toArray(new String[0]);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= mValues.length || index != (int) value) {
            return "";
        }
        return mValues[index];
    }
}
