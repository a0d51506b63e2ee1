/*
 * Info dialog listener that closes the fragment's infoDialog on both confirm and cancel, so either
 * button only dismisses it.
 */
package app.card.observers;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class PrimaryDialogListener extends DialogActionListener {
    public final MasterCardFragment fragment;

    public PrimaryDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.infoDialog.dismiss();
    }

    @Override
    public final void onCancel() {
        this.fragment.infoDialog.dismiss();
    }
}
