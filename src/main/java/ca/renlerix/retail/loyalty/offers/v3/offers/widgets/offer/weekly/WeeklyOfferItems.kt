package ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.typography.Spacing
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent

/** One weekly offer: its title and description (a tap opens its details), then its activate button. */
@Composable
internal fun WeeklyOfferItem(card: OfferTile, viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>) {
    val openDetails = { tile: OfferTile -> viewModel.setNavigation { OffersEvent.OpenOffersDetailInfo(ScreenType.WeeklyOffers, tile) } }
    Column(Modifier.fillMaxWidth().clickable { openDetails(card) }.padding(Spacing.SMALL_16.space)) {
        Text(card.title)
        Text(card.description)
        WeeklyOfferComposables.OfferTileSection(
            offer = card,
            onActivateClick = { viewModel.setEvent(OffersAction.ActivateOfferCtaClicked(it.code)) },
            onActivatedClick = openDetails,
        )
    }
}

/** A redeemed weekly offer: the same tile, whose button shows it redeemed. */
@Composable
internal fun RedeemedOfferItem(tile: OfferTile, viewModel: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>) {
    WeeklyOfferItem(tile, viewModel)
}

/** A tap on a Braze banner card: the screen logs it and opens its link. */
internal class BannerClickAction(
    private val uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    private val card: com.braze.models.cards.Card,
    private val isTopBanner: Boolean,
) : () -> Unit {
    override fun invoke() {
        uiState.setNavigation { OffersEvent.BrazeBannerClicked(card, isTopBanner) }
    }
}
