/*
 * Pairs a label string with a message string for two empty offer cases: no offers at all, or none
 * matching an applied filter.
 */
package app.offer

import androidx.annotation.StringRes
import ca.renlerix.retail.common.R

sealed class EmptyOfferState(
    @StringRes val labelRes: Int,
    @StringRes val messageRes: Int
) {
    data object EmptyOffers : EmptyOfferState(R.string.offer_to_explore, R.string.offers_come_soon)

    data object EmptyOfferForAppliedFilter :
        EmptyOfferState(R.string.never_miss_offer, R.string.offers_with_card)
}
