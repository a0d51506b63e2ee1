/*
 * Dialog listener whose confirm and cancel actions both just dismiss the fragment's promiseDialog,
 * so either button closes it with no other effect.
 */
package brilanix.listeners;

import app.dialog9.DialogActionListener;
import ca.renlerix.bank.brilanix.BrilaNixFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissActionCallback extends DialogActionListener {
    public final BrilaNixFragment fragment;

    public DismissActionCallback(BrilaNixFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        fragment.promiseDialog.dismiss();
    }

    @Override
    public final void onCancel() {
        fragment.promiseDialog.dismiss();
    }
}
