package ca.renlerix.bank.dashboard.home

import compose.WeeklyOffersEvent
import compose.WeeklyOffersState

/**
 * Activates the given offer against the current [BankDashBoardViewModel.weeklyOffers].
 * When the use case returns updated offers, they are mapped into a [WeeklyOffersState.Success]
 * for the UI and kept as the new weekly offers.
 */
suspend fun BankDashBoardViewModel.ActivateOfferContinuation(offer: WeeklyOffersEvent.ActivateOffer) {
    // The current weekly offers are passed in so the use case can return them with this offer
    // activated.
    val activatedState = activateOfferUseCase(
        listOf(offer.offerId), weeklyOffers
    )
    // Loading is cleared before the null check, so a failed activation still hides the spinner.
    showLoading.value = false

    // A null result leaves both the published state and weeklyOffers as they were.
    if (activatedState == null) {
        return
    }

    statusLive.value = WeeklyOffersState.Success(weeklyOffersMapper.map(activatedState.offers))
    weeklyOffers = activatedState
}
