/*
 * Callback the year adapter uses to report the selected entry while it binds that entry.
 */
package app.picker;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface YearSelectionListener {
    void onYearSelected(YearItem yearItem);
}
