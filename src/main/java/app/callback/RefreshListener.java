/*
 * Callback contract with a single no-argument refresh notification.
 */
package app.callback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface RefreshListener {
    void onRefresh();
}
