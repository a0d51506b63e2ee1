/*
 * Contract for a data set of BarEntry values that adds stacking, stack labels, a border color and
 * fill and highlight alphas to EntryDataSet.
 */
package app.chart;

import com.github.mikephil.charting.data.BarEntry;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface BarDataSet extends EntryDataSet<BarEntry> {

    int getStackSize();
    boolean isStacked();


    int getBarBorderColor();

    int getFillAlpha();

    int getHighLightAlpha();


    String[] getStackLabels();
}
