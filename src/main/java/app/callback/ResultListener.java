/*
 * Callback contract that pairs a confirm notification with a cancel notification.
 */
package app.callback;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ResultListener {
    void onConfirm();
    void onCancel();
}
