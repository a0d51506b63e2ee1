package brilanix.listeners;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import app.dialog3.ErrorDialogCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Both actions close cancelDialog. The field keeps it, and ErrorDialogObserver builds another for
 * the next error once it is gone.
 */
@Instrumented
public final class DismissDialogCallback extends ErrorDialogCallback {
    public final BrilaNixFragment fragment;

    public DismissDialogCallback(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick() {
        fragment.cancelDialog.dismiss();
    }

    @Override
    public final void onDismiss() {
        fragment.cancelDialog.dismiss();
    }
}
