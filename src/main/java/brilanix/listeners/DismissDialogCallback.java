package brilanix.listeners;

import ca.renlerix.bank.brilanix.BrilaNixFragment;
import app.dialog3.ErrorDialogCallback;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Both actions close cancelDialog but leave the field set, so ErrorDialogObserver will not build
 * another.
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
