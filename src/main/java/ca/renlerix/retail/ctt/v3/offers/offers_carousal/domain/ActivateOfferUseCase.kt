/*
 * Fetches the current state of the given offer codes from the offers API and merges their
 * activation status into a saved offer list. When the fetch fails, invoke returns null and skips
 * the analytics event. When it succeeds, it returns a copy of the saved list with matched offers
 * updated, then reports through the event bus whether any offer is still not activated.
 */
package ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain

import analytics2.AnalyticsEventBus
import app.common.result.Result
import offerevents.AllOffersActivated
import app.offers.api.OffersApi
import com.newrelic.agent.android.instrumentation.Instrumented
import app.offerlist.OfferList
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer
import app.offerlist.OfferStatus

@Instrumented
internal class ActivateOfferUseCase(
    private val offerRepository: OffersApi,
    private val analyticsEventBus: AnalyticsEventBus
) {
    suspend operator fun invoke(
        listOfOfferCodes: List<String>,
        offerListFromSavedState: OfferList,
    ): OfferList? {
        val offerResult = offerRepository.getOffersByIds(
            offerCodes = listOfOfferCodes
        )
        var isAnyOfferNotActivated = false
        var offerList: OfferList? = null
        when(offerResult) {
            is Result.Error -> return null
            is Result.Success -> {
                val weeklyOffers = offerResult.data
                // Matches each saved offer to a fetched one by code. A match with activated true
                // becomes ACTIVATED; any other match, and any saved offer with no match, keeps its
                // saved status.
                val offersUpdatedWithActivationStatus = offerListFromSavedState.offers.map {
                    weeklyOffers.find { weeklyOffer ->
                        weeklyOffer.offerCode == it.code
                    }
                    ?.let { weeklyOffer ->
                        WeeklyOffer.copyWithStatus(
                            it,
                            weeklyOfferStatus = if (weeklyOffer.activated) OfferStatus.ACTIVATED else it.weeklyOfferStatus
                        )
                    } ?: it
                }
                offerList = offerListFromSavedState.copy(offers = offersUpdatedWithActivationStatus)
                // True if any offer is not ACTIVATED. An empty offer list gives false.
                isAnyOfferNotActivated = offersUpdatedWithActivationStatus.any { it.weeklyOfferStatus != OfferStatus.ACTIVATED }
            }
        }
        // Reached only on success, because the error branch returns before this line.
        analyticsEventBus.dispatchToOthers(AllOffersActivated(isAnyOfferNotActivated))
        return offerList
    }
}
