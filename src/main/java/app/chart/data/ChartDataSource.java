/*
 * Base contract through which a chart reads its data, its highlight distance limit and its visible
 * count limit.
 */
package app.chart.data;

import chartdata.ChartData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ChartDataSource {
    ChartData getData();

    float getMaxHighlightDistance();

    int getMaxVisibleCount();
}
