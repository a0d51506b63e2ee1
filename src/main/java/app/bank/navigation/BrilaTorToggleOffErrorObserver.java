/*
 * On any change of the observed value, logs the card-hold toggle-off error event and then shows an
 * error dialog over the fragment's activity. The shown dialog is kept in the fragment's
 * loadingHelper. The value delivered to onChanged is never read.
 */
package app.bank.navigation;

import androidx.lifecycle.Observer;

import analytics.events.BrilaTorToggleEvent;
import ca.renlerix.retail.bank.card.transactions.manage_card.RenteDorFragment;
import dialog.CtcDialogBuilder;

public final class BrilaTorToggleOffErrorObserver implements Observer {
    public final RenteDorFragment fragment;

    public BrilaTorToggleOffErrorObserver(RenteDorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Logging comes before the dialog is built, so the event is recorded even if building or
        // showing the dialog throws.
        this.fragment.getViewModel().logLockCardEvent(BrilaTorToggleEvent.CARD_HOLD_TOGGLE_OFF_ERROR);
        CtcDialogBuilder original2 = new CtcDialogBuilder();
        original2.layoutId = 2131558654;
        original2.dialogHeading = this.fragment.getString(2132018017);
        original2.dialogClickableId = 2131363070;
        original2.dialogSubHeading = this.fragment.getString(2132018837);
        original2.dialogClickableText = this.fragment.getString(2132019826);
        original2.imageUrl = 2131231456;
        original2.buttonText = this.fragment.getString(2132018860);
        original2.dialogDescription = this.fragment.getString(2132018016);
        // The button goes to DismissDialogAltCallback; the toggle-on variant uses
        // DismissDialogCallback instead.
        original2.listener = new DismissDialogAltCallback(this.fragment);
        this.fragment.loadingHelper = original2.show(this.fragment.requireActivity());
    }
}
