package ca.renlerix.retail.loyalty.offers.v3.details.ui

import androidx.lifecycle.viewModelScope
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.SwapStatus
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
        if (action is OfferDetailEvent.OfferCtaClicked) {
            // A swap offer's button: take the offer or swap for it; an unavailable swap does nothing.
            when (action.offerTile.swapInfo?.status) {
                SwapStatus.GET_OFFER -> invoke(OfferDetailEvent.GetOfferClicked)
                SwapStatus.SWAP -> invoke(OfferDetailEvent.SwapOfferClicked)
                else -> Unit
            }
        } else if (action is OfferDetailEvent.WeeklyOfferCtaClicked) {
            // A weekly offer's button: activate it, or once activated shop its banner.
            val tile = action.offerTile
            when (tile.weeklyInfo?.weeklyOfferStatus) {
                OfferStatus.ACTIVATE -> invoke(OfferDetailAction.ActivateOffer(tile.code))
                OfferStatus.ACTIVATED -> if (tile.banner.shopNow) invoke(OfferDetailEvent.ShowBanner(tile.banner.banner))
                else -> Unit
            }
        } else if (action is OfferDetailUiEvent) {
            fragment.handleUiEvent(action)
        } else {
            fragment.viewModel.viewModelScope.launch { fragment.viewModel.handleIntentSuspend(action as OfferDetailAction) }
        }
    }
}
