/*
 * Composable header for the swap list: a how-to-swap prompt followed by an editable card for the
 * tile, showing its banner icon and description.
 */
package app.offers.swap

import androidx.compose.runtime.Composable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.SwapOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.swapCard as SwapOfferDescriptionColumn
import app.offers.ui2.OfferDisplayHelper

@Composable
fun SwapHeaderItem(uiState: OfferUiState, tile: OfferTile) {
    SwapOfferContent(
        onHowToSwapClicked = { uiState.setEvent(OffersAction.ShouldShowHowToSwap) },
    )
    val icon = OfferDisplayHelper.getBannerIcon(tile.bannerType)
    val description = tile.description
    SwapOfferDescriptionColumn(
        imageResId = icon,
        description = description,
        editable = true,
        onEdit = { uiState.setEvent(OffersAction.SwapCancelled) },
    )
}
