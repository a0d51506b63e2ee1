package app.card.observers;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

/**
 * The button of the network error dialog closes it (the fragment's alertDialog).
 */
public final class AmountValueProvider extends DialogActionListener {
    public final MasterCardFragment fragment;

    public AmountValueProvider(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.alertDialog.dismiss();
    }
}
