/*
 * Abstract handler for the error dialog's two actions: main button click and dismiss.
 */
package app.dialog3;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class ErrorDialogCallback {
    public abstract void onButtonClick();

    public abstract void onDismiss();
}
