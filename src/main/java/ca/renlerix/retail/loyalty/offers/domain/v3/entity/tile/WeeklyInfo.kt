/*
 * Weekly-offer part of an OfferTile: its activation status, top-level category and award value.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

import android.os.Parcelable
import app.offerlist.OfferStatus
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeeklyInfo(
    @JvmField val weeklyOfferStatus: OfferStatus,
    @JvmField val categoryLevel1: String,
    @JvmField val awardValue: String
) : Parcelable
