/*
 * Callback that receives the year the user confirms, as text.
 */
package app.picker;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface YearPickedListener {
    void onYearPicked(String year);
}
