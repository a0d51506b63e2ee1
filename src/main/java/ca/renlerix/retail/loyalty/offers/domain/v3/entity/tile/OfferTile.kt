package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

import android.os.Parcelable
import app.offerenums.BannerType
import kotlinx.parcelize.Parcelize

/**
 * One offer as the offers screens show it: a weekly offer carries weeklyInfo, a swap offer swapInfo.
 */
@Parcelize
data class OfferTile(
    @JvmField val code: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val detailTerms: String,
    @JvmField val imageUrl: String,
    @JvmField val badgeImageUrl: String,
    @JvmField val bannerType: BannerType,
    @JvmField val banner: BannerTag,
    @JvmField val displayBanner: String,
    @JvmField val bonusType: String,
    @JvmField val expiryStatus: OfferExpiryStatus,
    @JvmField val colorFilter: ColorFilter,
    @JvmField val isClickable: Boolean,
    @JvmField val isActionable: Boolean,
    @JvmField val weeklyInfo: WeeklyInfo?,
    @JvmField val swapInfo: SwapInfo?
) : Parcelable
