/*
 * Loads the weekly offers in the current language and writes them into the offers view state. On
 * success it sends a LoadValleNex action so the ValleNex list loads next, reports activation
 * analytics, and rebuilds the weekly filters from the fetched offers. A swap-completed intent also
 * returns to the weekly tab and resets filters and search queries. Auth failures become effects,
 * and other errors mark both lists as failed.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import analytics2.AnalyticsEventBus
import app.common.result.Resource
import app.common.result.Result
import app.estatement.view.LocaleHelper
import offerevents.AllOffersActivated
import offerevents.OffersCountChanged
import app.offerlist.OfferStatus
import app.offers.api.OffersApi
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import kotlinx.coroutines.flow.StateFlow
import com.newrelic.agent.android.instrumentation.Instrumented
import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import usecase.GetWeeklyOfferFiltersUseCase

@Instrumented
class LoadWeeklyOffersReducer(
    private val appSettings: LocaleHelper,
    private val offerRepository: OffersApi,
    private val analyticsEventBus: AnalyticsEventBus,
    private val getWeeklyOfferFiltersUseCase: GetWeeklyOfferFiltersUseCase,
) {

    suspend fun reduce(
        state: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        currentState: StateFlow<OffersViewState>,
        updateState: (OffersViewState) -> Unit,
    ) {
        // Lets show them a loader specific to the UI i.e here. in this case
        if (intent is OffersAction.PullToRefreshOnWeeklyOffers) {
            // Other intents, such as the swap-completed one, fetch again without clearing the
            // current list.
            updateState(currentState.value.copy(weeklyOffers = Resource.Loading(), isWeeklyRefreshing = true))
        }
        val language = appSettings.getLanguage()
        when (val result = offerRepository.getOfferDetails(language)) {
            is Result.Success -> {
                val offerList = result.data
                val offersList = result.data.offers
                // This is sent before the state update, and only on success, so a failed weekly
                // load never starts the ValleNex load from here.
                state.setEvent(OffersAction.LoadValleNex)

                // Both checks use weeklyOfferStatus. An empty list gives a count of 0 and
                // anyUnactivatedOffers false, so both events then report false.
                val countOfActivatedOffers = offersList.count { it.weeklyOfferStatus == OfferStatus.ACTIVATED }
                // Check if there are any unactivated offers
                val anyUnactivatedOffers = offersList.any { it.weeklyOfferStatus != OfferStatus.ACTIVATED }
                analyticsEventBus.dispatch(AllOffersActivated(anyUnactivatedOffers))
                analyticsEventBus.dispatch(OffersCountChanged(countOfActivatedOffers > 0))
                // Example: with no weekly filters applied, the applied set becomes the full
                // available set. If the user already has a filter applied, that set is kept and
                // only availableWeeklyFilters is refreshed.
                val availableFilters = getWeeklyOfferFiltersUseCase(offerList.offers)
                // The new filters are applied only while no weekly filters are applied
                val appliedFilters = availableFilters.takeIf {
                    currentState.value.appliedWeeklyFilters.isEmpty()
                } ?: currentState.value.appliedWeeklyFilters
                // This branch does not set availableWeeklyFilters, so the filter choices from the
                // previous load stay, while the applied filters are cleared.
                if (intent is OffersAction.OnSwapCompletedDoneClicked) {
                    // After a completed swap go back to the weekly tab and reset filters and search queries
                    updateState(currentState.value.copy(
                        activeTab = ScreenType.WeeklyOffers,
                        weeklyOffers = Resource.Success(result.data),
                        swapInProgressPageState = null,
                        appliedWeeklyFilters = OffersFilterSet(),
                        appliedSwapFilters = OffersFilterSet(),
                        weeklyOffersFilterQuery = "",
                        valleNexFilterQuery = "",
                        shouldClearWeeklyOffersSearchQuery = true,
                        shouldClearValleNexSearchQuery = true,
                        isWeeklyRefreshing = false
                        )
                    )
                } else {
                    // On the normal path, activeTab and the search queries stay as they were.
                    updateState(currentState.value.copy(
                        weeklyOffers = Resource.Success(result.data),
                        appliedWeeklyFilters = appliedFilters,
                        availableWeeklyFilters = availableFilters,
                        isWeeklyRefreshing = false
                    ))
                }
            }
            is Result.Error -> {
                // The refresh flag is cleared first for every error, including the auth errors
                // that change nothing else.
                updateState(currentState.value.copy(
                    isWeeklyRefreshing = false
                ))
                val exception = result.exception
                // UnauthorizedError and PartialAuthException only emit an effect, and weeklyOffers
                // keeps whatever it held.
                when(exception) {
                    is UnauthorizedError -> {
                        state.setEffect(UnauthorizedErrorSource())
                    }
                    is PartialAuthException -> state.setEffect(PartialAuthorizedErrorSource())
                    else -> {
                        // Any other error marks both weeklyOffers and valleNex as failed with the
                        // same exception. No LoadValleNex action follows on this path.
                        updateState(currentState.value.copy(weeklyOffers = Resource.Error(exception), valleNex = Resource.Error(exception), isWeeklyRefreshing = false))
                    }
                }
            }
        }
    }
}
