/*
 * Turns weekly offers into offer tiles. Each tile carries the offer's texts, images and banner,
 * and expiryStatusOf gives its expiry wording. It also carries a WeeklyInfo of the offer's status,
 * first-level category and award value, and no swap info. The redeemed status alone decides the
 * grey filter and whether the tile can be clicked or acted on.
 */
package data.store.factory

import app.offerenums.BannerType
import app.offerlist.OfferStatus
import app.offers.status.OfferActivationRequiredStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer

/**
 * Makes the tiles of the member's weekly offers. A redeemed offer is greyed out and takes no action.
 */
class WeeklyOffersMapper {

    /**
     * Any status other than REDEEMED leaves the tile usable.
     */
    fun map(offers: List<WeeklyOffer>): List<OfferTile> = offers.map { offer ->
        val usable = offer.weeklyOfferStatus != OfferStatus.REDEEMED
        // The colour filter tests the same condition as usable. A redeemed tile is therefore grey,
        // unclickable and not actionable all at once, and any other tile is none of these.
        OfferTile(
            code = offer.code,
            title = offer.offerShortDescription,
            description = offer.bonusOfferDescription,
            detailTerms = offer.bonusDetailedDescription,
            imageUrl = offer.imageUrl,
            badgeImageUrl = offer.badgeImageUrl,
            bannerType = offer.banner,
            banner = BannerTag(offer.displayBanner, offer.banner in SHOP_NOW_BANNERS),
            displayBanner = offer.displayBanner,
            bonusType = offer.bonusType,
            expiryStatus = expiryStatusOf(offer.endDate, offer.daysLeft),
            colorFilter = if (offer.weeklyOfferStatus == OfferStatus.REDEEMED) ColorFilter.Grey else ColorFilter.None,
            isClickable = usable,
            isActionable = usable,
            weeklyInfo = WeeklyInfo(offer.weeklyOfferStatus, offer.categoryLevel1, offer.awardValue),
            swapInfo = null
        )
    }

    /**
     * ValleNexMapper reads this set too, so adding or removing a banner here changes the shop-now
     * flag on both kinds of tile.
     */
    companion object {
        /** Banners whose activated offers link to their online store. */
        val SHOP_NOW_BANNERS = setOf(BannerType.CTR, BannerType.SC, BannerType.SPC, BannerType.MRK)
    }
}
