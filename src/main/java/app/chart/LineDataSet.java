/*
 * Raw EntryDataSet that adds a circle hole color and a circle color count.
 */
package app.chart;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface LineDataSet extends EntryDataSet {
    int getCircleHoleColor();
    int getCircleColorCount();
}
