/*
 * Renders the swap-in-progress list as a LazyColumn. It reports whether the loader should show
 * through addViewInCenter, attaches a scroll handler to the list state, and hands LazyColumn a
 * remembered SwapListContent built from the offers, receiver, candidate and state.
 */
package app.offers.swap

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.N0_2
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.onVerticalScroll
import offers.ui.state.SwapInProgressState

@Composable
fun UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>.showSwapInProgress(
    swapCandidate: OfferTile,
    swapInProgressState: SwapInProgressState,
    addViewInCenter: (Boolean) -> Unit,
) {
    val offersList = swapInProgressState.offers

    // Runs on every recomposition, so the callback gets the current shouldShowLoader value
    // whenever the state changes.
    addViewInCenter(swapInProgressState.shouldShowLoader)
    val listState = rememberLazyListState()

    val localPlatformValue = N0_2.p_3.current
    // The handler is remembered with the value read from N0_2.p_3.current as its key, so a new
    // ScrollHandler is built only when that value changes.
    listState.onVerticalScroll(remember(localPlatformValue) { ScrollHandler(localPlatformValue) })
    // LazyColumn keeps the same content instance until the receiver, candidate, state or offers
    // list changes.
    val content = remember(this, swapCandidate, swapInProgressState, offersList) {
        SwapListContent(offersList, this, swapCandidate, swapInProgressState)
    }
    LazyColumn(state = listState, content = content)
}
