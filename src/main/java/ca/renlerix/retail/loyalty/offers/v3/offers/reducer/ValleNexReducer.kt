/*
 * Runs an offer swap request and reports the outcome as UiState effects, analytics events and a
 * loader flag inside the swap-in-progress part of the offers view state. handleSwapEvent turns the
 * loader on, sends the selected and target offers to getOffersForAccount, maps an auth error, a
 * known CDS error code, any other error or success to an effect, and turns the loader off on each
 * result. setLoaderState builds every loader update from the current StateFlow value.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import analytics.events2.AnalyticsEventName
import app.offers.analytics.TriangleOfferSwapEvent
import app.offers.analytics.TriangleOfferTrackingEvent
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import offers.ui.state.PageLoadState as SwapInProgressPageLoadState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import analytics2.AnalyticsEventBus
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger
import app.offers.api.OffersApi
import app.common.result.Result

class ValleNexReducer(
    val offerRepository: OffersApi,
    val analyticsEventBus: AnalyticsEventBus) {

suspend fun handleSwapEvent(
    uiState: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
    event: OffersAction,
    state: StateFlow<OffersViewState>,
    updateState: (OffersViewState) -> Unit
) {
    // The event must be OffersAction.Swap; any other type throws ClassCastException here,
    // before the loader is touched.
    val action = (event as OffersAction.Swap)
    // The loader is shown before the request is sent, so it stays visible while the call is
    // suspended; if the swap page is not loaded this only logs and returns the current state.
    updateState(setLoaderState(true, state))

    val swapRequest = action.swapOfferRequest
    val apiResponse = offerRepository.getOffersForAccount(
        swapRequest.selectedSwapOffer,
        swapRequest.targetSwapOffer
    )

    when (apiResponse) {
        is Result.Error -> {
            when(val exception = apiResponse.exception){
                is UnauthorizedError -> uiState.setEffect(UnauthorizedErrorProvider())

                is PartialAuthException -> uiState.setEffect(PartialAuthorizedErrorProvider())

                else -> {
                    // A null exception leads to GenericErrorSupplier, while a non-null exception
                    // with an unlisted code leads to GenericErrorProvider.
                    if (exception != null) {
                        // Specific CDS error codes returned for a failed swap
                        when (exception.cdsErrorCode) {
                            "00070" -> {
                                // For both listed codes the analytics event is dispatched before
                                // the matching effect is set.
                                analyticsEventBus.dispatch(
                                    TriangleOfferTrackingEvent(
                                        AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_UNAVAILABLE.analyticsName,
                                        null,
                                        null,
                                        null
                                    )
                                )
                                uiState.setEffect(OutOfStockSwapErrorProvider())
                            }
                            // The offer to swap in is already in Wallet of Life
                            "00078" -> {
                                analyticsEventBus.dispatch(
                                    TriangleOfferTrackingEvent(
                                        AnalyticsEventName.TRIANGLE_OFFER_SWAP_ERROR_ALREADY_IN_WOL.analyticsName,
                                        null,
                                        null,
                                        null
                                    )
                                )
                                uiState.setEffect(AlreadyExistSwapErrorProvider())
                            }
                            else -> {
                                uiState.setEffect(GenericErrorProvider())
                            }
                        }
                    } else {
                        uiState.setEffect(GenericErrorSupplier())
                    }
                }
            }
            // This runs after every error branch, auth errors included, so the loader is cleared
            // after any error result.
            updateState(setLoaderState(false, state))
        }

        is Result.Success -> {
            analyticsEventBus
                .dispatch(
                    TriangleOfferSwapEvent(
                        swapRequest.selectedSwapOffer,
                        swapRequest.targetSwapOffer
                    )
                )
            // On success the loader is cleared before the completion dialog effect is set.
            updateState(setLoaderState(false, state))
            uiState.setEffect(SwapCompletedDialogProvider())
        }

    }
}

companion object {
    @JvmStatic
    fun setLoaderState(
        showLoader: Boolean,
        state: StateFlow<OffersViewState>
    ): OffersViewState =
        if (state.value.swapInProgressPageState == null) {
            // With no swap page state there is nothing to update, so the current value is returned
            // as is and updateState receives the same state.
            AppLogger.e("swapInProgressPageState is null when setting loader state")
            state.value
        } else if (state.value.swapInProgressPageState!!.swapInProgressPageLoadState !is SwapInProgressPageLoadState.Success) {
            // Any load state other than Success is returned unchanged, since only Success is
            // unpacked here for its swapInProgressState.
            AppLogger.e("swapInProgressPageLoadState is not in 'Success' state when setting loader state")
            state.value
        } else {
            // Example: with a Success load state whose shouldShowLoader is false,
            // setLoaderState(true, state) returns a state where only that flag is true and all
            // other fields come from state.value.
            val swapInProgressState =
                (state.value.swapInProgressPageState!!.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success)
                    .swapInProgressState
                    .copy(shouldShowLoader = showLoader)
            val newState =
                (state.value.swapInProgressPageState!!.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success)
                    .copy(swapInProgressState = swapInProgressState)

            // The nesting is rebuilt from the inside out: inner state, then the Success wrapper,
            // then swapInProgressPageState, then the view state.
            state.value.copy(swapInProgressPageState =
                state.value.swapInProgressPageState?.copy(
                    swapInProgressPageLoadState = newState))
        }
    }

}
