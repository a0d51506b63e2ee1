/*
 * Names offer kinds as stateless objects under a sealed parent, parcelable through Parcelize.
 */
package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class OfferType : Parcelable{
    @Parcelize
    data object Swap : OfferType()
    @Parcelize
    data object Weekly : OfferType()
}
