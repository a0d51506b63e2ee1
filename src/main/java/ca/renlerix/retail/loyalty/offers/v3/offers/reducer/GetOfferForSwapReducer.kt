/*
 * Loads the offers a member could give up for a chosen swap offer and writes the outcome into the
 * swap page of the view state. reduce first shows the candidate with an InitialLoading state. It
 * then fetches offer details in the app language and keeps the swappable ones. Finally it writes
 * Success, Empty or Error, and the two auth failures also raise a UI effect.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import app.common.result.Result
import app.estatement.view.LocaleHelper
import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import app.offerlist.OfferStatus
import app.offers.api.OffersApi
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import data.store.factory.WeeklyOffersMapper
import kotlinx.coroutines.flow.StateFlow
import offers.ui.state.PageLoadState
import offers.ui.state.SwapInProgressPageState
import offers.ui.state.SwapInProgressState

/**
 * Starts a swap for the chosen swap offer: loads the member's weekly offers and lists the ones that
 * can be given up for it (swappable and not yet activated).
 */
class GetOfferForSwapReducer(
    private val offerRepository: OffersApi,
    private val weeklyOffersMapper: WeeklyOffersMapper,
    private val appSettings: LocaleHelper
) {
    suspend fun reduce(
        uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit
    ) {
        // Only a GetOfferForSwap action may be passed here; any other action type fails this cast
        // with ClassCastException.
        val candidate = (intent as OffersAction.GetOfferForSwap).offerTile
        // The loading state is published before the suspending request, so the screen can show the
        // candidate and a loader while the call runs.
        reduce(state.value.copy(swapInProgressPageState = SwapInProgressPageState(candidate, PageLoadState.InitialLoading)))
        val loadState = when (val result = offerRepository.getOfferDetails(appSettings.getLanguage())) {
            is Result.Success -> {
                val swappable = result.data.offers.filter {
                    // The flag is compared ignoring case. For example, an offer with flag "y" and
                    // status ACTIVATE is kept, while one with flag "N" or another status is
                    // dropped.
                    it.swappableFlag.equals("Y", true) && it.weeklyOfferStatus == OfferStatus.ACTIVATE
                }
                if (swappable.isEmpty()) {
                    // When no offer passes the filter, including when the response has no offers,
                    // the page shows Empty rather than an empty list.
                    PageLoadState.Empty
                } else {
                    // A fresh selection state is built each time: no search, no filters, no target
                    // chosen and no loader.
                    PageLoadState.Success(
                        SwapInProgressState(
                            offers = weeklyOffersMapper.map(swappable),
                            searchQuery = null,
                            appliedFilterCount = 0,
                            appliedFilters = OffersFilterSet(),
                            availableFilters = OffersFilterSet(),
                            shouldShowLoader = false,
                            targetOffer = null
                        )
                    )
                }
            }
            is Result.Error -> {
                // Only these two auth errors raise an effect, and every error still ends in the
                // Error page state below.
                when (result.exception) {
                    is UnauthorizedError -> uiState.setEffect(UnauthorizedErrorProvider())
                    is PartialAuthException -> uiState.setEffect(PartialAuthorizedErrorProvider())
                    else -> Unit
                }
                PageLoadState.Error(result.exception)
            }
        }
        // state.value is read again after the request, so changes made meanwhile to other parts of
        // the view state are kept and only the swap page is replaced.
        reduce(state.value.copy(swapInProgressPageState = SwapInProgressPageState(candidate, loadState)))
    }
}
