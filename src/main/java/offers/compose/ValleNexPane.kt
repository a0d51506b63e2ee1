/*
 * Shows the ValleNex offers pane by choosing one widget from the page's valleNexPageLoadState and
 * wrapping it in pull-to-refresh. renderValleNex collects the page state and a separate refresh
 * flag, then passes the page State down to renderSwapState, which does the choosing. Whether the
 * spinner shows depends only on the refresh flow and never on the load state. So a refresh can run
 * while the pane still shows the previous Success content.
 */
@file:JvmName("ValleNexPane")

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
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.showErrorScreen
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.showSwapLayout
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.PullRefreshWrapper.pullRefreshIndicator
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.showLoadingRow
import kotlinx.coroutines.flow.StateFlow
import offers.ui.state.OffersScreenState

@Composable
fun renderSwapState(
    state: State<OffersPageState>,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
) {
    // Each of the four load states maps to one widget. Only the Success branch uses the smart-cast
    // value, to reach offersState for the swap layout.
    when (val swapPageState = state.value.valleNexPageLoadState) {
        is OffersScreenState.Empty -> NoOfferContent()
        is OffersScreenState.Error -> showErrorScreen { uiState.setNavigation { OffersEvent.OnGenericErrorNumberClicked(it) } }
        is OffersScreenState.Success -> showSwapLayout(swapPageState.offersState, uiState)
        is OffersScreenState.InitialLoading -> showLoadingRow()
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderValleNex(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    refreshValleNex: StateFlow<Boolean>
) {
    val state = uiState.getState().collectAsState()
    // Reading .value here means every emission on refreshValleNex recomposes this function. That
    // keeps the pull-refresh state in step with the flow.
    val refreshing = refreshValleNex.collectAsState().value
    val focusManager = LocalFocusManager.current
    // A pull sends RefreshValleNex; the indicator stays up until refreshValleNex emits false.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = { uiState.setEvent(OffersAction.PullToRefreshOnValleNex) }
    )
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .pointerInput(Unit) {
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        contentAlignment = Alignment.TopCenter
    ) {
        // The indicator is composed after the content, so it draws over it. contentAlignment puts
        // it at the top centre of the box.
        renderSwapState(state, uiState)
        pullRefreshIndicator(refreshing, pullRefreshState)
    }
}
