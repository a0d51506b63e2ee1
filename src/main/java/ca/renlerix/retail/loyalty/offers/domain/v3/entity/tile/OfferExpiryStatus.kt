/*
 * Lists the ways an offer's end can be worded as Parcelize subtypes: the objects carry nothing,
 * CurrentYear a day count and ExpiryDate the full date.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * When an offer ends, as the tiles word it.
 */
sealed class OfferExpiryStatus : Parcelable {
    @Parcelize
    data object Expired : OfferExpiryStatus()

    @Parcelize
    data object Today : OfferExpiryStatus()

    @Parcelize
    data object Tomorrow : OfferExpiryStatus()

    @Parcelize
    data class CurrentYear(val days: Int) : OfferExpiryStatus()

    @Parcelize
    data class ExpiryDate(val expirationDate: Date) : OfferExpiryStatus()
}
