/*
 * Builds the loyalty offers API through the shared ServiceFactory, with the host taken from a
 * string resource.
 */
package app.services

import android.content.Context
import ca.renlerix.retail.common.data.networking.ServiceFactory
import app.loyalty.api.LoyaltyOffersApi

class ServiceModule {
    fun serviceLoyaltyOffers(
            context: Context,
            serviceFactory: ServiceFactory
    ): LoyaltyOffersApi =
        serviceFactory.createService(
            context.getString(R.string.loyalty_service_host),
            LoyaltyOffersApi::class.java,
            false)
}
