package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.annotation.StringRes

/**
 * Documents the different reasons preventing an offer from being added,
 * each with the message shown for it.
 */
sealed class OfferResult(@StringRes val messageResId: Int) {
    /**
     * This case uses the max-offers-reached string as its message.
     */
    data object OfferNotAvailable : OfferResult(R.string.offers_max_offers_reached)
    data object OfferAlreadyExist : OfferResult(R.string.offers_already_added)
}
