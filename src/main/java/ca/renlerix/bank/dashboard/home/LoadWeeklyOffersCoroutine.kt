/*
 * Fetches offer details in the app's language and posts to statusLive: Idle on error, or Success
 * with mapped offers after storing the raw response in weeklyOffers.
 */
package ca.renlerix.bank.dashboard.home

import app.common.result.Result
import compose.WeeklyOffersState

internal suspend fun BankDashBoardViewModel.loadWeeklyOffers() {
    when (val result = loadWeeklyOffersUseCase.offerRepository.getOfferDetails(loadWeeklyOffersUseCase.appSettings.getLanguage())) {
        is Result.Error -> statusLive.postValue(WeeklyOffersState.Idle)
        is Result.Success -> {
            weeklyOffers = result.data
            val offers = weeklyOffersMapper.map(weeklyOffers.offers)
            statusLive.postValue(WeeklyOffersState.Success(offers))
        }
    }
}
