/*
 * Asks the offers API for activation results of a list of offer codes and folds them into the
 * weekly offers of the offers view state. activateOffers routes each error kind to a UiState
 * effect and, on success, writes the list built by mergeActivatedOffers back through the caller's
 * reduce callback. mergeActivatedOffers marks an offer ACTIVATED only when a matching result says
 * so and dispatches an AllOffersActivated analytics event on each run.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import app.common.result.Resource
import app.common.result.Result
import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import offerevents.AllOffersActivated
import app.offers.api.OffersApi
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ActivatedOffer
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import analytics2.AnalyticsEventBus
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds no view state of its own; state is read from the StateFlow passed into each call and
 * written only through the reduce callback.
 */
class ActivateOffersReducer(
    val offersRepository: OffersApi,
    val analyticsEventBus: AnalyticsEventBus
) {

    /**
     * Fetches activation results and merges them into weeklyOffers. mergeOffers (all offers were
     * sent) is written into state as allOffersActivated only on success.
     */
    suspend fun activateOffers(
        offerCodes: List<String>,
        offers: OfferList,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit,
        stateProvider: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        mergeOffers: Boolean
    ) {
        when (val result = offersRepository.getOffersByIds(offerCodes)) {
            is Result.Error -> {
                // Only the generic error branch resets isWeeklyLoading; the two auth branches set an
                // effect and leave state as it is.
                when (result.exception) {
                    is UnauthorizedError -> {
                        stateProvider.setEffect(UnauthorizedErrorSource())
                    }

                    is PartialAuthException -> {
                        stateProvider.setEffect(PartialAuthorizedErrorSource())
                    }

                    else -> {
                        stateProvider.setEffect(GenericErrorProvider())
                        // state.value is read after the request returns, so changes made while the
                        // call was suspended are kept and only isWeeklyLoading is cleared.
                        reduce(state.value.copy(isWeeklyLoading = false))
                    }
                }
            }

            is Result.Success -> {
                reduce(
                    state.value.copy(
                        weeklyOffers =
                        Resource.Success(mergeActivatedOffers(result.data, offers)),
                        isWeeklyLoading = false,
                        allOffersActivated = mergeOffers
                    )
                )
            }
        }
    }

    /**
     * Example: offers A, B, C with results A activated and B not activated give A as ACTIVATED, B
     * with its current status and C untouched; when two results share a code, find uses the first.
     */
    fun mergeActivatedOffers(
        activatedOffers: List<ActivatedOffer>,
        offers: OfferList
    ): OfferList {
        val mergedOffers = offers.offers.map { offer ->
            val activationResponse = activatedOffers.find { it.offerCode == offer.code }
            if (activationResponse != null) {
                val status =
                    if (activationResponse.activated) OfferStatus.ACTIVATED
                    else offer.weeklyOfferStatus
                WeeklyOffer.copyWithStatus(offer, status)
            } else offer
        }
        // The event flag is true when at least one merged offer is not ACTIVATED; with every offer
        // ACTIVATED, or an empty list, it is false.
        analyticsEventBus.dispatchToOthers(AllOffersActivated(mergedOffers.any { it.weeklyOfferStatus != OfferStatus.ACTIVATED }))
        // copy keeps every other field of the incoming OfferList and replaces only its offers.
        return offers.copy(offers = mergedOffers)
    }

}
