package app.offers.swap

import androidx.compose.runtime.Composable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.SwapOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.SwapOfferDescriptionColumn

@Composable
fun SwapHeaderItem(uiState: OfferUiState, tile: OfferTile) {
    // Tapping the content opens the swap offer sheet.
    SwapOfferContent(
        onClick = uiState::showSwapOfferSheet,
    )
    val icon = RetailUIUtils.getBannerIcon(tile.banner)
    val description = tile.description
    // The close button is always shown, and closing it selects the default offer rather than
    // navigating.
    SwapOfferDescriptionColumn(
        icon = icon,
        description = description,
        isCloseButtonVisible = true,
        onCloseButtonClicked = { uiState.setAction(OffersAction.SelectDefaultOffer) },
    )
}
