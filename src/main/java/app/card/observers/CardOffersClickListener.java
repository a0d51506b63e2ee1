/*
 * Click handler that opens the card offers screen for the selected card, passing a toolbar title,
 * the fragment's card reference, and the current offer's promo and offer codes as navigation
 * arguments.
 */
package app.card.observers;

import android.os.Bundle;
import android.view.View;

import ca.renlerix.retail.bank.card.transactions.master_card.MasterCardFragment;

public final class CardOffersClickListener implements View.OnClickListener {
    public final MasterCardFragment fragment;

    public CardOffersClickListener(MasterCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only a card whose relationship is PRIMARY, compared ignoring case, navigates; any other
        // relationship makes the click do nothing.
        if (fragment.getViewModel().selectedCard.accountRelationship.equalsIgnoreCase("PRIMARY")) {
            Bundle bundle = new Bundle();
            bundle.putString("toolBarTitleStr", "CardsTab");
            bundle.putString("transientReferenceId", this.fragment.transientReference);
            // This reads bankCardOffer, so an offer must already be stored on the fragment before
            // the click.
            bundle.putString("promocode", this.fragment.bankCardOffer.getPromoCode());
            bundle.putString("offercode", this.fragment.bankCardOffer.getOfferCode());
            this.fragment.getNavController().navigate(2131362824, bundle);
        }
    }
}
