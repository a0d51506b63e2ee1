/*
 * Renders a dashboard's weekly offers from a WeeklyOffersState and reports every tap through one
 * callback. Only Success draws anything: a title row with See all, then a horizontally scrolling
 * row of fixed-width cards, one per offer in list order. Each card reports the tapped offer, an
 * activation by the offer's code, or a Shop now with its display banner, each as a
 * WeeklyOffersEvent.
 */
package compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offerlist.OfferStatus
import app.ui.typography.Spacing
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import design.TitleText
import theme.LinkText

/** A dashboard's weekly offers section: the offers of [WeeklyOffersState] as tiles; each tap reports a [WeeklyOffersEvent]. */
object WeeklyOffersStateView {
    @Composable
    fun StateContent(state: WeeklyOffersState, content: (WeeklyOffersEvent) -> Unit, modifier: Modifier) {
        // Loading, and Idle (the offers could not be had), show nothing.
        if (state !is WeeklyOffersState.Success) return
        // The test tag lets UI tests find this section.
        Column(modifier.fillMaxWidth().testTag("dashboard:weeklyOffers")) {
            Row(Modifier.fillMaxWidth().padding(horizontal = Spacing.SMALL_16.space), verticalAlignment = Alignment.CenterVertically) {
                TitleText(stringResource(R.string.offers_tab_weekly), Modifier.weight(1f))
                // See all sends NoOpEvent, the same object every time; the screen decides what it
                // does.
                LinkText(stringResource(R.string.see_all_button_xml), Modifier.clickable { content(WeeklyOffersEvent.NoOpEvent) })
            }
            Row(
                Modifier.horizontalScroll(rememberScrollState()).padding(Spacing.SMALL_16.space),
                horizontalArrangement = Arrangement.spacedBy(Spacing.TINY_8.space),
            ) {
                // An empty offers list still draws the title row, with no cards under it.
                state.offers.forEach { OfferTileCard(it, content) }
            }
        }
    }

    @Composable
    private fun OfferTileCard(offer: OfferTile, content: (WeeklyOffersEvent) -> Unit) {
        // A card whose offer is not clickable ignores taps on itself, but its buttons still handle
        // their own clicks.
        Card(Modifier.width(160.dp).clickable(enabled = offer.isClickable) { content(WeeklyOffersEvent.OfferCardClicked(offer)) }) {
            Column(Modifier.padding(Spacing.TINY_8.space)) {
                Text(offer.title)
                // A null weeklyInfo, or any other status, leaves the card showing only its title.
                when (offer.weeklyInfo?.weeklyOfferStatus) {
                    // The activation is reported with the offer's code as its id.
                    OfferStatus.ACTIVATE -> Button({ content(WeeklyOffersEvent.ActivateOffer(offer.code)) }) {
                        Text(stringResource(R.string.activate))
                    }
                    // An activated offer whose banner sets shopNow offers Shop now instead.
                    OfferStatus.ACTIVATED -> if (offer.banner.shopNow) {
                        // Shop now reports the offer's displayBanner, not the banner object.
                        Button({ content(WeeklyOffersEvent.ShopNowClicked(offer.displayBanner)) }) { Text(stringResource(R.string.shop_now)) }
                    } else {
                        Text(stringResource(R.string.activated))
                    }
                    else -> Unit
                }
            }
        }
    }
}
