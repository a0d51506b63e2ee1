package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

/** A tap on a Braze banner card: the screen logs it and opens its link. */
internal class BannerClickAction(
    private val uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    private val card: com.braze.models.cards.Card,
    private val isTopBanner: Boolean,
) : () -> Unit {
    override fun invoke() {
        uiState.setNavigation { OffersEvent.BrazeBannerClicked(card, isTopBanner) }
    }
}
