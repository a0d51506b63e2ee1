/*
 * Describes the two deep link targets of the offers screen as parcelable values, so they can
 * travel in a Bundle or Intent.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.deeplink

import android.os.Parcelable
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import kotlinx.parcelize.Parcelize

sealed class OffersDeepLink : Parcelable {

    /**
     * Each subtype overrides this in its constructor, so Parcelize writes it with the other
     * fields.
     */
    abstract val screenType: ScreenType

    @Parcelize
    data class OpenOfferDetailsDeepLink(
        val offerCode: String,
        override val screenType: ScreenType,
    ) : OffersDeepLink()

    @Parcelize
    data class OpenOffersListDeepLink(
        val filterBrand: String?,
        val filterCategory: String?,
        override val screenType: ScreenType,
    ) : OffersDeepLink()
}
