package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import offeraction.OfferDetailEvent
import offeraction.OfferDetailUiEvent
import offerdetailaction.OfferDetailAction

/**
 * The fragment handles UI events itself. Every other event is sent to the view model's
 * handleIntentSuspend, launched in the view model's scope.
 */
internal class OfferActionHandler(private val fragment: OfferDetailFragment) : (OfferDetailEvent) -> Unit {
    override fun invoke(action: OfferDetailEvent) {
        if (action is OfferDetailUiEvent) {
            fragment.handleUiEvent(action)
        } else {
            fragment.viewModel.viewModelScope.launch { fragment.viewModel.handleIntentSuspend(action as OfferDetailAction) }
        }
    }
}
