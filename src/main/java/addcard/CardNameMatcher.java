/*
 * Tests whether a CardStatus constant's name equals one card DTO's account status. The view model
 * uses it to check the status before calling CardStatus.valueOf.
 */
package addcard;

import app.addcard.CardStatus;

import ca.renlerix.retail.loyaltycards.networking.models.LoyaltyCardDto;

import java.util.function.Predicate;

public final class CardNameMatcher implements Predicate {

    public final LoyaltyCardDto card;

    public CardNameMatcher(final LoyaltyCardDto card) {
        this.card = card;
    }

    @Override
    public final boolean test(final Object offerTileComposable) {
        // The comparison is exact and case-sensitive, and a null accountStatus never matches.
        return ((CardStatus) offerTileComposable).name().equals(card.accountStatus);
    }
}
