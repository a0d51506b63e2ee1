package app.offers.swap

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

/** The offers screen's state holder, as the swap screen's handlers take it. */
typealias OfferUiState = UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
