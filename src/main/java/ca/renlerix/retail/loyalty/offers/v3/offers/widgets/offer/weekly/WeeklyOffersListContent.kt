package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import com.braze.models.cards.Card
import app.ui.typography.Spacing
import offers.ui.state.OffersState

internal fun WeeklyOffersListContent(
    topCard: Card?,
    cards: List<Card>,
    bottomCard: Card?,
    viewModel: UiState<*, *, *>,
    uiState: OffersState,
    listState: LazyListState,
): LazyListScope.() -> Unit = listContent@{
    item {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    }

    item {
        WeeklyOffersHeader(
            state = uiState,
            appliedFilterCount = uiState.appliedFilterCount,
            viewModel = viewModel,
        )
    }

    topCard?.let {
        // The fixed key "topCard" keeps this item's identity when the items around it change.
        item("topCard") {
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            WeeklyOfferCard(
                card = topCard,
                viewModel = viewModel,
                isTopCard = true,
                listState = listState,
            )
            Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
        }
    }

    // With no cards, only the footer and an optional bottom card are shown. The early return skips
    // the redeemed section even when redeemedOffers is not empty.
    if (cards.isEmpty()) {
        item {
            WeeklyOfferFooter(isRedeemed = false)
        }

        bottomCard?.let {
            // Unlike the keyed "bottomCard" item below, this one has no key. It also logs its own
            // impression under the "emptyListBottomCard" instance before drawing the card.
            item {
                LogCardImpression(
                    card = bottomCard,
                    measureHeight = false,
                    instance = "emptyListBottomCard",
                    listState = listState,
                    viewModel = viewModel,
                )
                WeeklyOfferCard(
                    card = it,
                    viewModel = viewModel,
                    isTopCard = false,
                    listState = listState,
                )
            }
        }
        return@listContent
    }

    val redeemedTiles = uiState.redeemedOffers

    items(cards.toMutableList()) { card ->
        WeeklyOfferItem(
            card = card,
            viewModel = viewModel,
        )
    }

    // The redeemed section appears only when there are redeemed offers. It sits between the active
    // cards and the final footer, headed by its own redeemed footer.
    if (redeemedTiles.isNotEmpty()) {
        item {
            WeeklyOfferFooter(isRedeemed = true)
        }

        items(redeemedTiles.toMutableList()) { tile ->
            RedeemedOfferItem(
                tile = tile,
                viewModel = viewModel,
            )
        }
    }

    item {
        WeeklyOfferFooter(isRedeemed = false)
    }

    bottomCard?.let {
        item("bottomCard") {
            WeeklyCardItem(
                card = it,
                viewModel = viewModel,
                listState = listState,
            )
        }
    }
}
