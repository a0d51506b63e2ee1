/*
 * Holds a list of swap offers that is empty by default.
 */
package app.vallenex

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap.SwapOffer

data class ValleNex(
    val offers: List<SwapOffer> = emptyList()
)
