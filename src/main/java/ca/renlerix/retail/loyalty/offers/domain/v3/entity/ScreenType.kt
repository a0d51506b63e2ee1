package ca.renlerix.retail.loyalty.offers.domain.v3.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so a new screen must be handled by every exhaustive when over ScreenType.
 */
sealed class ScreenType : Parcelable{
    @Parcelize
    data object WeeklyOffers : ScreenType()
    @Parcelize
    data object ValleNex : ScreenType()
    @Parcelize
    data object SwapInProgress : ScreenType()
}
