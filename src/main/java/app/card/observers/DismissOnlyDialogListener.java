/*
 * Info dialog listener whose confirm action closes the fragment's infoDialog.
 */
package app.card.observers;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class DismissOnlyDialogListener extends DialogActionListener {
    public final MasterCardFragment fragment;

    public DismissOnlyDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.infoDialog.dismiss();
    }

    /**
     * Cancel is a no-op: it neither closes infoDialog nor triggers any other step.
     */
    @Override
    public final void onCancel() {
    }
}
