/*
 * Single-method callback that the success dialog invokes when its action button is clicked.
 */
package biometric.successdialog;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public interface ActionCallback {
    void performAction();
}
