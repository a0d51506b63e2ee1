/*
 * Builds the action that opens the offer detail destination, packing the origin screen and the
 * tapped offer tile into a Bundle as Parcelable entries.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Bundle
import androidx.navigation.NavDirections
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile

/** The weekly offers screen's navigation actions (nav graph: offerDetailFragment, read by OfferDetailFragmentArgs). */
object OffersFragmentDirections {
    fun actionOffersToOfferDetailsFragment(origin: ScreenType, offerArguments: OfferTile): NavDirections =
        object : NavDirections {
            override val actionId = R.id.offerDetailFragment
            override val arguments = Bundle().apply {
                // The destination finds each value by these key strings, so renaming a key on one
                // side alone loses that argument.
                putParcelable("origin", origin)
                putParcelable("offer_arguments", offerArguments)
            }
        }
}
