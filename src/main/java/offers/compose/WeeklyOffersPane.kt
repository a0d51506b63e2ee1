/*
 * Shows the weekly offers pane: one screen chosen from weeklyOffersPageLoadState, wrapped in
 * pull-to-refresh. It follows the same shape as the ValleNex pane. renderWeeklyOffers collects the
 * page state and a refresh flag and hands both Braze card flows to renderWeeklyState.
 * renderWeeklyState passes the card flows on, uncollected, to WeeklyOffersScreen, and only in the
 * Success case. A pull sends PullToRefreshOnWeeklyOffers through uiState, and the indicator
 * follows refreshWeeklyOffers alone.
 */
@file:JvmName("WeeklyOffersPane")

package offers.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import com.braze.models.cards.Card
import kotlinx.coroutines.flow.StateFlow
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.showErrorScreen
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.WeeklyOffersScreen
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.PullRefreshWrapper.pullRefreshIndicator
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.showLoadingRow
import offers.ui.state.OffersScreenState

@Composable
fun renderWeeklyState(
    state: State<OffersPageState>,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    topCard: StateFlow<Card?>,
    bottomCard: StateFlow<Card?>
) {
    // The branch depends only on weeklyOffersPageLoadState. So a recomposition caused by another
    // part of OffersPageState keeps the same screen.
    when (val weeklyPageState = state.value.weeklyOffersPageLoadState) {
        is OffersScreenState.Empty -> NoOfferContent()
        is OffersScreenState.Error -> showErrorScreen { uiState.setNavigation { OffersEvent.OnGenericErrorNumberClicked(it) } }
        is OffersScreenState.Success -> WeeklyOffersScreen(uiState, weeklyPageState.offersState, topCard, bottomCard)
        is OffersScreenState.InitialLoading -> showLoadingRow()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderWeeklyOffers(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    refreshWeeklyOffers: StateFlow<Boolean>,
    topCard: StateFlow<Card?>,
    bottomCard: StateFlow<Card?>
) {
    val state = uiState.getState().collectAsState()
    // Each emission on refreshWeeklyOffers recomposes this function and feeds the pull-refresh
    // state. For example, the flow emitting false hides the indicator.
    val refreshing = refreshWeeklyOffers.collectAsState().value
    val focusManager = LocalFocusManager.current
    // onRefresh only queues the action on uiState. The indicator appears once refreshWeeklyOffers
    // emits true and stays up until it emits false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { uiState.setEvent(OffersAction.PullToRefreshOnWeeklyOffers) }
    )
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .pointerInput(Unit) {
                // Clearing focus on a tap lets the user drop focus by tapping empty space in the
                // pane.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        contentAlignment = Alignment.TopCenter
    ) {
        renderWeeklyState(state, uiState, topCard, bottomCard)
        // Composed last so the indicator draws above the offers content, at the top centre.
        pullRefreshIndicator(refreshing, pullRefreshState)
    }
}
