/*
 * Immutable UI state for an offer detail screen: the loader flag, the activation result, the
 * shop-now flag, the offer tile and the screen type. Every field has a default, so
 * OfferDetailViewState() is a blank state and copy() can change single fields. toString gives the
 * same field-by-field format that a data class generates.
 */
package offers.state

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OfferDetailViewState(
        val shouldShowLoader: Boolean = false,
        val isOfferActivationFailed: Boolean = false,
        val isOfferActivated: Boolean = false,
        val isShopNowClicked : Boolean = false,
        val offerTile: OfferTile? = null,
        val screenType: ScreenType? = null

) {
    override fun toString(): String {
        return "OfferDetailViewState(shouldShowLoader=$shouldShowLoader, " +
                "isOfferActivationFailed=$isOfferActivationFailed, isOfferActivated=$isOfferActivated, " +
                "isShopNowClicked=$isShopNowClicked, " +
                "offerTile=$offerTile, screenType=$screenType)"
    }


}
