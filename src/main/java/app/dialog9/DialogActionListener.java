/*
 * Receives dialog button events: subclasses must handle confirm, while cancel is optional and does
 * nothing by default.
 */
package app.dialog9;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class DialogActionListener {
    public void onCancel() {
    }

    public abstract void onConfirm();
}
