/*
 * Reload prompt listener: confirm closes reloadDialog and then calls launchAuthorization, while
 * cancel does nothing.
 */
package app.card.observers;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class ReloadDialogListener extends DialogActionListener {
    public final MasterCardFragment fragment;

    public ReloadDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onConfirm() {
        // Dismissing first means the dialog is already closed when authorization is launched.
        this.fragment.reloadDialog.dismiss();
        this.fragment.launchAuthorization();
    }
}
