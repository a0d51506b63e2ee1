/*
 * Handles offer-detail actions. ActivateOffer turns on the loader and then passes its single offer
 * id, a read-only state view and a setter to the activation reducer. Every other action is
 * ignored.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import kotlinx.coroutines.flow.asStateFlow
import offerdetailaction.OfferDetailAction

internal suspend fun OfferDetailViewModel.handleIntentSuspend(action: OfferDetailAction) {
    reducer.run {
        val state = state.asStateFlow()
        val setState = OfferDetailsStateSetter(this@handleIntentSuspend)
        when (action) {
            is OfferDetailAction.ActivateOffer -> {
                // Show the loading state before the activation request runs
                setState(state.value.copy(shouldShowLoader = true))
                // The reducer reads the current state through state and writes any updates through
                // setState.
                activateOffersReducer.activateOffer(listOf(action.offerId), state, setState)
            }
            else -> Unit
        }
    }
}
