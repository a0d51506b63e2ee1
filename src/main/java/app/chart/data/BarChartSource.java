/*
 * Extends the interactive chart source with one getter that supplies the bar chart's data.
 */
package app.chart.data;

import chartdata.BarChartData;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface BarChartSource extends InteractiveChartSource {
    BarChartData getBarData();
}
