/*
 * Activates one weekly offer through the use case and clears the loading flag; only a non-null
 * result is mapped and posted as the new success state and then stored as the current offer list.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import compose.WeeklyOffersEvent
import compose.WeeklyOffersState

internal suspend fun TriangleDashBoardViewModel.activateOffer(event: WeeklyOffersEvent.ActivateOffer) {
    val offerList = activateOfferUseCase.invoke(listOf(event.offerId), weeklyOffers)

    isLoading.postValue(false)

    if (offerList == null) return

    weeklyOffersState.postValue(
        WeeklyOffersState.Success(
            offers = weeklyOffersMapper.map(offerList.offers)
        )
    )

    weeklyOffers = offerList
}
