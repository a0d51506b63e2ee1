/*
 * Builds the lazy-list item content that renders one promotional card as a weekly offer card. The
 * card is never shown as a top banner, and it receives the shared UI state and the list state.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.braze.models.cards.Card
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

/**
 * The returned lambda captures all three arguments. Each call builds a new lambda, so a caller
 * that needs a stable item content must keep the result.
 */
fun WeeklyCardItem(
    listState: LazyListState,
    eventHandler: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    card: Card
): @Composable LazyItemScope.() -> Unit = {
    WeeklyOfferCard(
        card = card,
        uiState = eventHandler,
        isTopBanner = false,
        listState = listState
    )
}
