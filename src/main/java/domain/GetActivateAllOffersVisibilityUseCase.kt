package domain

import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer

/**
 * "Activate all" shows on the unfiltered list only, while some offer is still to activate.
 */
class GetActivateAllOffersVisibilityUseCase {
    operator fun invoke(offers: List<WeeklyOffer>, isFilterApplied: Boolean, allOffersActivated: Boolean): Boolean =
        !isFilterApplied && !allOffersActivated && offers.any { it.weeklyOfferStatus == OfferStatus.ACTIVATE }
}
