package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The banner code an offer is shown under, and whether an activated offer of it links to shopping.
 */
@Parcelize
data class BannerTag(
    val banner: String,
    val shopNow: Boolean
) : Parcelable
