package app.offerlist

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.CustomerOffersSwapInfo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.weekly.WeeklyOffer

/**
 * The member's weekly offers with their swap allowance.
 */
data class OfferList(
    val offers: List<WeeklyOffer> = emptyList(),
    val swapInfo: CustomerOffersSwapInfo = CustomerOffersSwapInfo()
)
