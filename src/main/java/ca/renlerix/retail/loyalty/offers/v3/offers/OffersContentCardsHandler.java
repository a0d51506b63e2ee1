/*
 * Turns content card updates into a banner event. For each update it looks up one image-only card
 * for the primary label pair and one for the secondary label pair. It then sends both to the
 * fragment's view model in a single SetBrazeBanner action.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers;

import com.braze.models.cards.ImageOnlyCard;

import java.util.List;

import ca.renlerix.retail.braze.contentcard.ContentCardsCallback;

public final class OffersContentCardsHandler implements ContentCardsCallback {
    public final OffersFragment fragment;

    public OffersContentCardsHandler(OffersFragment offersFragment) {
        this.fragment = offersFragment;
    }

    @Override
    public final void onCardsUpdated(List list) {
        // A null list sends no event at all.
        if (list != null) {
            OffersFragment offersFragment = this.fragment;
            // The label pairs are split into their first and second parts and passed with the full
            // card list to the fragment's lookup.
            ImageOnlyCard primaryCard = OffersFragment.findImageCard(offersFragment, offersFragment.getOfferDataProvider().getPrimaryLabels().getFirst(), offersFragment.getOfferDataProvider().getPrimaryLabels().getSecond(), list);
            ImageOnlyCard secondaryCard = OffersFragment.findImageCard(offersFragment, offersFragment.getOfferDataProvider().getSecondaryLabels().getFirst(), offersFragment.getOfferDataProvider().getSecondaryLabels().getSecond(), list);
            offersFragment.getViewModel().setEvent(new OffersAction.SetBrazeBanner(primaryCard, secondaryCard));
        }
    }
}
