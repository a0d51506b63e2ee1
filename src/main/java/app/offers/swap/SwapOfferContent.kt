package app.offers.swap

import androidx.compose.runtime.Composable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapBottomSheet
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent

@Composable
fun SwapBottomSheet(
    uiState: OfferUiState,
    currentOffer: OfferTile?,
    targetOffer: OfferTile,
    onClose: () -> Unit,
) {
    // currentOffer must be non-null here, or the !! throws. Confirming sends SwapConfirmed before
    // onClose, while dismissing goes through setNavigation.
    SwapBottomSheet(
        currentOffer!!,
        targetOffer,
        dismissRequest = { uiState.setNavigation(onClose) },
        onSwapOfferRequest = {
            uiState.setEvent(OffersEvent.SwapConfirmed(currentOffer, targetOffer))
            onClose()
        },
        showSnackBar = uiState::showSnackbar,
    )
}
