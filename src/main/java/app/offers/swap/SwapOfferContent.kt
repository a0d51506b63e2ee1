package app.offers.swap

import androidx.compose.runtime.Composable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.bottom_sheet.SwapBottomSheet

@Composable
fun swapBottomSheet(
    uiState: OfferUiState,
    currentOffer: OfferTile?,
    targetOffer: OfferTile,
    onClose: () -> Unit,
) {
    // currentOffer must be non-null here, or the !! throws. Confirming sends the swap before
    // onClose, while declining runs onClose and then declines the offer for swap.
    SwapBottomSheet(
        currentOffer!!,
        targetOffer,
        doAfterHiding = onClose,
        onPrimaryClick = { DispatchTileAndRun(uiState, currentOffer, targetOffer, onClose).invoke() },
        onSecondaryClick = { RunThenDispatch(onClose, uiState).invoke() },
    )
}
