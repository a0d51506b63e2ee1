/*
 * Lays out offer tiles side by side in one row, each as a banner card with equal weight. Each card
 * takes its filter, status text, footer and trailing swap info from its tile. A click builds an
 * OfferTileClickAction from the shared UI state, screen type and tile, and runs it.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import app.ui.typography.Spacing
import app.offerlist.OfferStatus
import app.offers.ui2.OfferDisplayHelper
import app.offers.ui4.OfferBannerCard
import app.offers.ui4.swapInfoText
import app.offer.GrayscaleFilter
import app.functions2.clickableSingleClick

object OffersGrid {
    @JvmStatic
    @Composable
    fun offersGrid(
        uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        screenType: ScreenType,
        offerTiles: List<OfferTile>,
    ) {
        val context = LocalContext.current
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.SMALL_16.space, vertical = Spacing.TINY_8.space)
                .testTag("offersOffersGrid"),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SMALL_16.space),
            verticalAlignment = Alignment.Top,
        ) {
            // Each card gets weight 1, so the tiles split the row width equally after the
            // 16-spacing gaps.
            offerTiles.forEach { tile ->
                val filter = when (tile.colorFilter) {
                    ColorFilter.None -> { null }
                    ColorFilter.Grey -> { GrayscaleFilter.grayscaleFilter }
                }
                OfferBannerCard(
                    modifier = Modifier
                        .weight(1F, fill = true)
                        .clickableSingleClick(action = { OfferTileClickAction(uiState, screenType, tile).invoke() })
                        .testTag("offersOffersTiles"),
                    displayBanner = tile.bannerType,
                    badgeImageUrl = tile.badgeImageUrl,
                    imageUrl = tile.imageUrl,
                    description = tile.title,
                    title = tileStatusText(context, tile),
                    colorFilter = filter,
                    footerSlot = { OfferTileContent(uiState, screenType, tile).invoke(currentComposer, 0) },
                    trailingContent = { swapInfoSection(this, tile) }
                )
            }
            // With a single tile, a weighted spacer takes the second slot. The lone card then
            // fills about half the row instead of stretching across it, matching the two-tile
            // layout.
            if (offerTiles.size == 1) {
                Spacer(
                    modifier = Modifier.weight( 1F, fill = true)
                )
            }
        }
    }

    @Composable
    fun swapInfoSection(
        scope: BoxScope,
        tile: OfferTile,
    ): Unit? {
        // Weekly offers never show swap info. This returns null for them, and also for tiles whose
        // swapInfo is null.
        if (tile.weeklyInfo != null) {
            return null
        }

        return tile.swapInfo?.let { swapInfo ->
            swapInfoText(scope, swapInfo)
        }
    }

    /**
     * Only a weekly offer with REDEEMED status shows the redeemed label. Every other case,
     * including a null weeklyInfo, falls through to the expiry text for the tile's expiry status.
     */
    fun tileStatusText(context: Context, tile: OfferTile): String =
        if (tile.weeklyInfo?.weeklyOfferStatus == OfferStatus.REDEEMED) {
            context.getString(R.string.loyalty_offers_status_redeemed)
        } else {
            OfferDisplayHelper.getExpiryText(context, tile.expiryStatus)
        }
}
