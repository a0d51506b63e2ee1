/*
 * Turns swap offers into offer tiles. Each tile copies the offer's texts, images and banner, and
 * expiryStatusOf gives its expiry wording. The banner's shop-now flag is read from
 * WeeklyOffersMapper's set, so both mappers mark the same banners. Whether any swaps remain sets
 * the grey filter, the action and the swap status of every tile.
 */
package data.store.factory

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap.SwapOffer
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapInfo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapStatus

/**
 * Makes the tiles of the offers that can be swapped in. With no swaps left they are greyed out and
 * can't be swapped.
 */
class ValleNexMapper {

    /**
     * swapRemaining is the same for every offer, so the tiles come out all swappable or all
     * unavailable. A count of 0 or a negative count both give unavailable. An empty list gives an
     * empty list.
     */
    fun map(offers: List<SwapOffer>, swapRemaining: Int): List<OfferTile> = offers.map { offer ->
        val canSwap = swapRemaining > 0
        // A greyed-out tile still stays clickable. showSwapLeft is on only when offerQuantity
        // isn't empty.
        OfferTile(
            code = offer.code,
            title = offer.generalDescription,
            description = offer.bonusDescription,
            detailTerms = offer.bonusDetailedDescription,
            imageUrl = offer.imageUrl,
            badgeImageUrl = offer.badgeImageUrl,
            bannerType = offer.banner,
            banner = BannerTag(offer.displayBanner, offer.banner in WeeklyOffersMapper.SHOP_NOW_BANNERS),
            displayBanner = offer.displayBanner,
            bonusType = offer.bonusType,
            expiryStatus = expiryStatusOf(offer.endDate, offer.daysLeft),
            colorFilter = if (canSwap) ColorFilter.None else ColorFilter.Grey,
            isClickable = true,
            isActionable = canSwap,
            weeklyInfo = null,
            swapInfo = SwapInfo(
                status = if (canSwap) SwapStatus.SWAP else SwapStatus.SWAP_UNAVAILABLE,
                offerQuantity = offer.offerQuantity,
                showSwapLeft = offer.offerQuantity.isNotEmpty()
            )
        )
    }
}
