/*
 * Applies the outcome of an offer activation request to the offer details state. activateOffer
 * sends the coupon ids to the offers API, then writes a copy of the current state through the
 * setter. Both outcomes clear the loader; one flags failure, the other marks the offer and its
 * weekly info activated.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui.reducer

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailsStateSetter
import kotlinx.coroutines.flow.StateFlow
import app.offerlist.OfferStatus
import app.offers.api.OffersApi
import app.common.result.Result
import offers.state.OfferDetailViewState

class ActivateOffersReducer(private val offersRepository: OffersApi) {

    /**
     * This Function Activate Offers
     * @param couponIds List<String>
     */
    suspend fun activateOffer(
        couponIds: List<String>,
        stateFlow: StateFlow<OfferDetailViewState>,
        stateSetter: OfferDetailsStateSetter
    ) {
        // The current state is read only after the call returns, so changes made while the request
        // was in flight are kept.
        when (val result = offersRepository.getOffersByIds(couponIds)) {
            is Result.Error -> {
                stateSetter.invoke(
                    stateFlow.value.copy(
                        shouldShowLoader = false,
                        isOfferActivationFailed = true
                    )
                )
            }

            is Result.Success -> {
                stateSetter.invoke(
                    stateFlow.value.copy(
                        shouldShowLoader = false,
                        isOfferActivationFailed = false,
                        isOfferActivated = true,
                        offerTile = stateFlow.value.offerTile?.copy(
                            weeklyInfo = stateFlow.value.offerTile?.weeklyInfo?.let {
                                // Rebuilt with status ACTIVATED and the old category and award
                                // value; a null tile or null weekly info stays null.
                                WeeklyInfo(
                                    weeklyOfferStatus = OfferStatus.ACTIVATED,
                                    categoryLevel1 = it.categoryLevel1,
                                    awardValue = it.awardValue
                                )
                            }
                        )
                    )
                )
            }
        }
    }
}
