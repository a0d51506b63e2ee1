/*
 * Dialog listener that dismisses the fragment's activeDialog from both the primary and the other
 * action; the phone-dialed callback does nothing.
 */
package app.card.observers;

import dialog.DialogListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public final class SecondaryDialogListener extends DialogListener {
    public final MasterCardFragment fragment;

    public SecondaryDialogListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOtherAction() {
        this.fragment.activeDialog.dismiss();
    }

    @Override
    public final void onPrimaryAction() {
        this.fragment.activeDialog.dismiss();
    }

    @Override
    public final void onPhoneDialed() {
    }
}
