/*
 * On a true Boolean, removes the cancelled-card list from the fragment's stored preferences. It
 * then shows a dialog, which the user cannot cancel, saying the cards are no longer available, and
 * stores that dialog on the fragment.
 */
package app.card.observers;

import androidx.lifecycle.Observer;

import app.dialog9.ErrorDialogBuilder;
import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class CancelledCardsObserver implements Observer {

    public final MasterCardFragment fragment;

    public CancelledCardsObserver(MasterCardFragment masterCardFragment) {
        this.fragment = masterCardFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // apply() writes the removal asynchronously. A repeated true emission shows another
            // dialog, though there is nothing left to remove.
            this.fragment.preferenceStore.preferences.edit().remove("cardCancelledList").apply();
            ErrorDialogBuilder errorDialogBuilder = new ErrorDialogBuilder();
            errorDialogBuilder.heading = this.fragment.getString(R.string.cards_cancelled);
            errorDialogBuilder.buttonText = this.fragment.getString(R.string.button_ok);
            errorDialogBuilder.description = this.fragment.getString(R.string.cards_no_longer_available);
            errorDialogBuilder.listener = new ErrorStateProvider(this.fragment);
            this.fragment.cancelledCardsDialog = errorDialogBuilder.show(this.fragment.requireActivity());
            // Cancelable is switched off after show, on the dialog that show returned.
            this.fragment.cancelledCardsDialog.setCancelable(false);
        }
    }
}
