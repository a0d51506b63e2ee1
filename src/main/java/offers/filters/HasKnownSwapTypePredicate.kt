/*
 * Accepts a swap offer only when its displayBanner is non-empty and BannerType maps it to
 * something other than UNKNOWN.
 */
package offers.filters

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.swap.SwapOffer
import functions.OneArgFunction
import app.offerenums.BannerType

internal class HasKnownSwapTypePredicate : OneArgFunction<SwapOffer, Boolean> {
    override operator fun invoke(swapOffer: SwapOffer): Boolean {
        val displayBanner: String = swapOffer.displayBanner
        // Because && short-circuits, an empty banner returns false without calling fromValue.
        return displayBanner.length > 0 && BannerType.fromValue(displayBanner) !== BannerType.UNKNOWN
    }
}
