/*
 * Holds a LocaleHelper and an OffersApi together so callers can pass both as one constructor
 * argument.
 */
package ca.renlerix.retail.ctt.v3.offers.offers_carousal.domain

import app.estatement.view.LocaleHelper
import app.offers.api.OffersApi
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class CarouselOfferDependencies(
    val appSettings: LocaleHelper,
    val offerRepository: OffersApi
)
