/*
 * Dialog listener for the fragment's no-bank-card dialog. The primary and the other action both
 * dismiss that dialog, and a dialed phone number does nothing.
 */
package app.card.observers;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import dialog.DialogListener;

@Instrumented
public final class MasterCardDismissCallback extends DialogListener {

    public final MasterCardFragment fragment;

    public MasterCardDismissCallback(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override // dialog.DialogListener
    public final void onPrimaryAction() {
        this.fragment.noBankCardDialog.dismiss();
    }

    /**
     * Empty, so dialing from the dialog leaves it open.
     */
    @Override
    public final void onPhoneDialed() {
    }

    @Override // dialog.DialogListener
    public final void onOtherAction() {
        // Like onPrimaryAction, this needs noBankCardDialog to be set on the fragment.
        this.fragment.noBankCardDialog.dismiss();
    }
}
