/*
 * Chooses which offer tile widget to show for a screen type, wiring each widget to click handlers
 * built from the shared UI state. The file-level JvmName sets the Java class name that holds these
 * top-level functions.
 */
@file:JvmName("OfferTileScreen")

package app.offers.ui4

import androidx.compose.runtime.Composable
import app.offer.OfferButtonStyle
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.swapOfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.WeeklyOfferComposables.OfferTileSection

@Composable
fun render(uiState : UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>, screenType : ScreenType, data : OfferTile) {
    when (screenType) {
        // A new OfferTileClickCallback is built and invoked on each click rather than once per
        // composition, using the uiState and data captured by the lambda.
        ScreenType.SwapInProgress -> OfferActionButton(offerCtaStyle = OfferButtonStyle.Swap, onCtaClicked = { OfferTileClickCallback(uiState, data).invoke() })
        ScreenType.ValleNex -> swapOfferTile(data, OfferTileClickListener(uiState))
        // Weekly offers get two listeners built from the same uiState, one for the secondary
        // action and one for opening details.
        ScreenType.WeeklyOffers -> OfferTileSection(data, OfferTileSecondaryClickListener(uiState), OfferTileDetailClickListener(uiState))
    }
}
