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

    companion object {
        /** The screen type whose name is given (as its toString prints it), or null. */
        fun findByNameOrNull(name: String): ScreenType? =
            listOf(WeeklyOffers, ValleNex, SwapInProgress).firstOrNull { it.toString() == name }
    }
}
