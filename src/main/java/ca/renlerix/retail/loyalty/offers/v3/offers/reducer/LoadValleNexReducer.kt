/*
 * Loads the customer's ValleNex offers for the configured store group and the current language,
 * then writes the result into the offers view state. The caller passes the state flow to read and
 * a callback to write. Each update copies currentState.value as it is at that moment, so a write
 * made earlier in the same call is kept by a later one. UnauthorizedError and PartialAuthException
 * become effects on state instead of list errors.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import app.common.result.Resource
import app.common.result.Result
import app.estatement.view.LocaleHelper
import app.offers.api.OffersApi
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import kotlinx.coroutines.flow.StateFlow
import com.newrelic.agent.android.instrumentation.Instrumented
import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import usecase.GetSwapOffersFiltersUseCase

@Instrumented
class LoadValleNexReducer(
    private val appSettings: LocaleHelper,
    private val offerRepository: OffersApi,
    private val getSwapOfferFiltersUseCase: GetSwapOffersFiltersUseCase,
    private val storeGroup: String,
) {
    suspend fun reduce(
        state: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        currentState: StateFlow<OffersViewState>,
        updateState: (OffersViewState) -> Unit
    ) {
        // Captured before any loading state is written, so a failed pull-to-refresh can put back
        // the list that was showing.
        val previousValleNex = currentState.value.valleNex
        if (intent is OffersAction.PullToRefreshOnValleNex) {
            // Only a pull-to-refresh replaces the list with a loader and raises the refresh flag;
            // other intents leave the current list on screen while the request runs.
            updateState(currentState.value.copy(valleNex = Resource.Loading(), isSwapRefreshing = true))
        }
        val lang = appSettings.getLanguage()
        when (val result = offerRepository.getOffersForCustomer(storeGroup, lang)) {
            is Result.Success -> {
                // The swap filters are rebuilt from the offers just fetched and replace the
                // previous set.
                updateState(currentState.value.copy(
                    valleNex = Resource.Success(result.data),
                    availableSwapFilters = getSwapOfferFiltersUseCase(result.data.offers),
                    isSwapRefreshing = false
                ))
            }
            is Result.Error -> {
                val exception = result.exception
                // After a pull-to-refresh the previous list comes back and the loader stops, so
                // auth failures, which only emit an effect, leave no spinner. Other errors are
                // shown in the list.
                if (intent is OffersAction.PullToRefreshOnValleNex) {
                    updateState(currentState.value.copy(valleNex = previousValleNex, isSwapRefreshing = false))
                }
                when(exception) {
                    is UnauthorizedError -> {
                        // Auth errors leave valleNex as it was, or as restored above, and only
                        // hand an effect to state.
                        state.setEffect(UnauthorizedErrorSupplier())
                    }
                    is PartialAuthException -> state.setEffect(PartialAuthorizedErrorSupplier())
                    else -> {
                        // This copy reads the state written by the restore above, so for other
                        // errors the error replaces the restored list.
                        updateState(currentState.value.copy(valleNex = Resource.Error(exception), isSwapRefreshing = false))
                    }
                }
            }
        }
    }
}
