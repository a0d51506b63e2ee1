/*
 * Draws the swap screen for one offer tile and lays a full-size loading animation over it while
 * the swap screen asks for one. The page state comes from uiState's state flow, and its
 * swapInProgressPageState is handed to SwapScreen. SwapScreen reports back through the
 * addViewInCenter callback, which flips a remembered loading flag that decides whether the overlay
 * is drawn. A tap anywhere in the box clears focus.
 */
@file:JvmName("SwapCandidateScreen")

package offers.compose

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import app.offers.swap.SwapScreen
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.LottieAnimationBox

@Composable
fun renderSwapCandidate(
    swapCandidate: OfferTile,
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>
) {
    val focusManager = LocalFocusManager.current
    val stateWrapper = uiState.getState().collectAsState()
    val state = stateWrapper.value
    // The flag survives recomposition and starts false. Only SwapScreen changes it, through
    // addViewInCenter, so the overlay shows exactly when SwapScreen last passed true.
    var isLoading by remember { mutableStateOf(false) }
    val triggerLoading = state.swapInProgressPageState
    Box(
        modifier = Modifier.pointerInput(Unit) {
            // The tap handler only clears focus. Taps that SwapScreen's own children consume do
            // not reach it.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        contentAlignment = Alignment.TopCenter
    ) {
        SwapScreen(
            uiState = uiState,
            swapInProgressPageState = triggerLoading!!,
            addViewInCenter = { isLoading = it },
            swapCandidate = swapCandidate
        )

        // The overlay is drawn after SwapScreen, so it sits on top of it in the Box. It fills the
        // whole box, centred.
        if (isLoading) {
            LottieAnimationBox.lottieAnimationBox(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth(1f)
                    .fillMaxHeight(1f),
                Alignment.Center
            )
        }
    }
}
