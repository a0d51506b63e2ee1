/*
 * Extends DataSet with the color used for value text and keeps the same entry type parameter.
 */
package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface EntryDataSet<T extends Entry> extends DataSet<T> {
    int getValueTextColor();
}
