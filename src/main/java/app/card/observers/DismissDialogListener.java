/*
 * Error dialog callback that closes the fragment's errorDialog both when its button is pressed and
 * when it is dismissed, so either path ends with the dialog closed and nothing else done.
 */
package app.card.observers;

import app.dialog3.ErrorDialogCallback;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissDialogListener extends ErrorDialogCallback {
    public final MasterCardFragment fragment;

    public DismissDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onButtonClick() {
        this.fragment.errorDialog.dismiss();
    }

    @Override
    public final void onDismiss() {
        this.fragment.errorDialog.dismiss();
    }
}
