/*
 * Records that a Braze content card was seen: invoking it logs the impression on the card, then
 * sends SetBrazeBannerViewed to the shared offers UI state.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import com.braze.models.cards.Card

internal class ItemImpressionCoroutine(
    private val card: Card,
    private val uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    private val isTopBanner: Boolean,
) {
    /**
     * Suspending, so it must run in a coroutine. The impression is logged before the action is
     * sent, and isTopBanner tells the state which banner was viewed.
     */
    suspend operator fun invoke() {
        card.logImpression()
        uiState.setEvent(OffersAction.SetBrazeBannerViewed(isTopBanner))
    }
}
