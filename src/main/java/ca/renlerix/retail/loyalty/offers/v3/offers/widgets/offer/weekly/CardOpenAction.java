/*
 * Click handler for a card banner: when invoked, it hands the UI state a deferred factory that
 * builds a BrazeBannerClicked event from the captured card and enabled flag.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly;

import ca.renlerix.retail.common.presentation.core.ui.base.UiState;

import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent;

import com.braze.models.cards.Card;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardOpenAction implements Function0 {
    public final UiState uiState;
    public final Card card;
    public final boolean enabled;

    public CardOpenAction(UiState uiState, Card card, boolean enabled) {
        this.uiState = uiState;
        this.card = card;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        // Copying to locals lets the factory capture the two values rather than this action
        // object, and a new event is built each time the factory is called.
        Card card = this.card;
        boolean enabled = this.enabled;
        Function0 function0 = () -> {
            return new OffersEvent.BrazeBannerClicked(card, enabled);
        };
        this.uiState.setNavigation(function0);
        return Unit.INSTANCE;
    }
}
