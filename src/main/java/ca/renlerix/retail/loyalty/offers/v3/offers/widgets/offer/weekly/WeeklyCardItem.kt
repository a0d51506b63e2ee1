package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.braze.models.cards.Card
import ca.renlerix.retail.common.presentation.core.ui.base.UiState

/**
 * Builds the content for one card inside a larger list, so isSinglePageWidget is always false
 * here.
 */
fun WeeklyCardItem(
    listState: LazyListState,
    eventHandler: UiState,
    card: Card
): @Composable LazyItemScope.() -> Unit = {
    WeeklyOfferCard(
        weeklyOfferCard = card,
        eventHandler = eventHandler,
        isSinglePageWidget = false,
        listState = listState
    )
}
