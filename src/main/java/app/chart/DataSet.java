/*
 * Declares how chart code reads a data set of Entry values: entries by index, by x value or by an
 * x and y pair, the x and y bounds, the y sum, colors, label, axis dependency, value formatter,
 * typeface and text size, and flags for highlighting, icons, values, dashed lines and visibility.
 */
package app.chart;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import xg.i_2;

import yg.g_2;

@Instrumented
public interface DataSet<T extends Entry> {


    void calcMinMax();

    int getEntryCount();

    T getEntryForXValue(float xValue, float closestToY, g_2.a_2 rounding);

    T getEntryForXY(float xValue, float yValue);

    T getEntryForIndex(int index);

    float getYMin();

    float getXMin();

    float getYMax();


    float getXMax();


    xg.e_2.c_2 getAxisDependency();


    List<Integer> getColors();

    void setRange(float startX, float endX);

    /**
     * Takes a BarEntry whatever T is, so data sets typed to another Entry subtype, such as
     * PieEntry, take a BarEntry here too.
     */
    int getEntryIndexByEntry(BarEntry barEntry);

    String getLabel();

    i_2.a_2 getIconPosition();

    void setValueFormatter(zg.d_2 f);

    boolean isHighlightEnabled();

    float getFormSize();

    Fg.d_2 getValueTypeface();

    boolean isDrawValuesEnabled();

    float getYValueSum();

    ArrayList getEntriesForXValue(float x);

    zg.d_2 getValueFormatter();

    int getColor(int index);

    boolean isDrawIconsEnabled();

    float getValueTextSize();



   int getEntryPosition(int startPosition);
    int getDataSetIndex();
    boolean isDashedLineEnabled();

    boolean isVisible();

}
