/*
 * DataSet fixed to PieEntry values, with no members of its own.
 */
package app.chart;

import com.github.mikephil.charting.data.PieEntry;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface PieDataSet extends DataSet<PieEntry> {

}
