/*
 * Narrows the base source's getData return type to interactive chart data, and adds a factory that
 * builds a chart overlay for a given overlay config style.
 */
package app.chart.data;

import chartconfig.OverlayConfig;
import chartdata.InteractiveChartData;
import chartrender.ChartOverlay;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface InteractiveChartSource extends ChartDataSource {
    InteractiveChartData getData();

    ChartOverlay buildOverlay(OverlayConfig.Style style);
}
