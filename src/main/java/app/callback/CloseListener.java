/*
 * Callback contract with a single no-argument method that reports a close.
 */
package app.callback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface CloseListener {
    void onClose();
}
