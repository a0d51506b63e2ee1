/*
 * Changes where an offer detail screen sends its result. If the screen was opened from outside the
 * offers screen and the user got the offer with a refresh required, it navigates to a
 * swap-in-progress destination carrying the offer arguments. Every other case uses the base
 * class's result handling.
 */
package ca.renlerix.retail.ctt.v3.offers

import androidx.navigation.fragment.navArgs
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment.Companion.OfferActionType
import offers2.OfferDetailFragmentArgs
import offers2.OpenSwapInProgressAction

internal class CttOfferDetailFragment : OfferDetailFragment() {
    /**
     * Parsed from the fragment's arguments the first time value is read.
     */
    private val argsLazy = navArgs<OfferDetailFragmentArgs>()

    override fun publishResult(
        offerActionType: OfferActionType,
        refreshRequired: Boolean
    ) {

        if (argsLazy.value.isOriginFragmentIsOutsideOffersScreen() &&
            offerActionType == OfferActionType.GetOfferClicked &&
            refreshRequired
        ) {
            navController.navigate(
                OpenSwapInProgressAction(argsLazy.value.offerArguments)
            )
        } else {
            super.publishResult(offerActionType, refreshRequired)
        }
    }
}
