package app.card.observers;

import app.dialog9.DialogActionListener;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

/**
 * The button of the cards-cancelled notice closes it (the fragment's cancelledCardsDialog).
 */
public final class ErrorStateProvider extends DialogActionListener {
    public final MasterCardFragment fragment;

    public ErrorStateProvider(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConfirm() {
        this.fragment.cancelledCardsDialog.dismiss();
    }
}
