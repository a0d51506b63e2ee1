package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import app.common.result.Resource
import app.common.result.Result
import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import analytics.SwapOffersAvailabilityEvent
import app.offers.api.OffersApi
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import analytics2.AnalyticsEventBus
import kotlinx.coroutines.flow.StateFlow

class ActivateOffersReducer(
    val offersRepository: OffersApi,
    val analyticsEventBus: AnalyticsEventBus
) {

    /**
     * Fetches activation results and merges them into weeklyOffers. isSwap is written into state
     * only on success.
     */
    suspend fun activateOffers(
        offers: List<ActivatedOffer>,
        weeklyOffers: OfferList,
        state: StateFlow<OffersViewState>,
        updateState: (OffersViewState) -> Unit,
        uiState: UiState<OffersViewState>,
        isSwap: Boolean
    ) {
        when (val result = offersRepository.getOffersByIds(offers)) {
            is Result.Error -> {
                // Only the generic error branch resets isSwapLoading; the two auth branches set an
                // effect and leave state as it is.
                when (result.exception) {
                    is UnauthorizedError -> {
                        uiState.setEffect(AuthErrorSwitchStateProvider(0))
                    }

                    is PartialAuthException -> {
                        uiState.setEffect(ActivatePartialAuthStateProvider())
                    }

                    else -> {
                        uiState.setEffect(ActivationErrorSwitchStateProvider(0))
                        updateState(state.value.copy(isSwapLoading = false))
                    }
                }
            }

            is Result.Success -> {
                updateState(
                    state.value.copy(
                        weeklyOffersV2 =
                        Resource.Success(mergeActivatedOffers(result.data, weeklyOffers)),
                        isSwapLoading = false,
                        isSwap = isSwap
                    )
                )
            }
        }
    }

    /**
     * A weekly offer becomes ACTIVATED when the first response with its code reports activated.
     * Otherwise it keeps its status, and offers with no response are unchanged. Example: offers A
     * and B with responses A=true, B=false give A ACTIVATED and B as before.
     */
    fun mergeActivatedOffers(
        activatedOffers: List<ActivatedOffer>,
        weeklyOffers: OfferList
    ): OfferList {
        val offers = weeklyOffers.offers.map { offer ->
            val activationResponse = activatedOffers.find { it.offerCode == offer.code }
            if (activationResponse != null) {
                val status =
                    if (activationResponse.activated) OfferStatus.ACTIVATED
                    else offer.weeklyOfferStatus
                offer.copyWithStatus(status)
            } else offer
        }
        // True while at least one offer is not ACTIVATED; an empty list gives false.
        analyticsEventBus.dispatchToOthers(SwapOffersAvailabilityEvent(offers.any { it.weeklyOfferStatus != OfferStatus.ACTIVATED }))
        return weeklyOffers.copy(offers = offers)
    }

}
