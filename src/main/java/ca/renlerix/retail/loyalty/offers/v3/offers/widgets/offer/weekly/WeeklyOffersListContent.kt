/*
 * Builds the LazyColumn items for the weekly offers page. A top spacer, the header and an optional
 * top card come first, followed by either an empty-state layout or the offer grid. The grid lays
 * tiles out two per row and is followed by a redeemed section when offerState has redeemed offers.
 * It then ends with a disabled footer and an optional bottom card.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Modifier
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import com.braze.models.cards.Card
import app.ui.typography.Spacing
import offers.ui.state.OffersState

internal fun WeeklyOffersListContent(
    topCard: Card?,
    offerTiles: List<OfferTile>,
    bottomCard: Card?,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    offerState: OffersState,
    listState: LazyListState,
): LazyListScope.() -> Unit = listContent@{
    item {
        Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
    }

    item {
        WeeklyOffersHeader(
            offersState = offerState,
            swapRemainingCount = offerState.swapRemainingCount,
            uiState = uiState,
        )
    }

    topCard?.let {
        // The key topCard occurs at most once, as LazyList requires of keys, and gives the card a
        // stable item identity across recompositions.
        item("topCard") {
            Spacer(modifier = Modifier.height(Spacing.SMALL_16.space))
            WeeklyOfferCard(
                card = topCard,
                uiState = uiState,
                isTopBanner = true,
                listState = listState,
            )
            Spacer(modifier = Modifier.height(Spacing.TINY_8.space))
        }
    }

    // With no tiles, the list shows a disabled footer and, if present, the bottom card, which logs
    // its impression here under the tag emptyListBottomCard. It then returns early, so neither the
    // grid, the redeemed section nor the keyed bottomCard item is added.
    if (offerTiles.isEmpty()) {
        item {
            WeeklyOfferFooter(enabled = false, modifier = Modifier)
        }

        bottomCard?.let {
            item {
                LogCardImpression(
                    card = bottomCard,
                    isTopBanner = false,
                    tag = "emptyListBottomCard",
                    lazyListState = listState,
                    uiState = uiState,
                )
                WeeklyOfferCard(
                    card = it,
                    uiState = uiState,
                    isTopBanner = false,
                    listState = listState,
                )
            }
        }
        return@listContent
    }

    val redeemedTiles = offerState.redeemedOffers

    // chunked(2) pairs the tiles into rows: with 5 tiles the rows are [t1,t2], [t3,t4] and [t5],
    // so 3 items are emitted and the last row holds one tile. Each item calls the row builder with
    // its item scope and row index.
    val rows = ArrayList(offerTiles.chunked(2))
    items(rows.size) { WeeklyOffersItemContent(rows, uiState)(this, it) }

    // Redeemed offers get an enabled footer above them and use the same two-per-row chunking,
    // built by the Alt row builder.
    if (redeemedTiles.isNotEmpty()) {
        item {
            WeeklyOfferFooter(enabled = true, modifier = Modifier)
        }

        val redeemedRows = ArrayList(redeemedTiles.chunked(2))
        items(redeemedRows.size) { WeeklyOffersItemContentAlt(redeemedRows, uiState)(this, it) }
    }

    // This disabled footer closes the offer rows whether or not a redeemed section was added.
    item {
        WeeklyOfferFooter(enabled = false, modifier = Modifier)
    }

    bottomCard?.let {
        item("bottomCard") {
            WeeklyCardItem(
                card = it,
                eventHandler = uiState,
                listState = listState,
            )(this)
        }
    }
}
