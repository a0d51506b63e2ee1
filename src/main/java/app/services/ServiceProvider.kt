/*
 * A Dagger Factory that creates a LoyaltyOffersApi. Each call to get pulls a Context and a
 * ServiceFactory from their providers and asks ServiceModule to build the service.
 */
package app.services

import android.content.Context
import ca.renlerix.retail.common.data.networking.RetrofitFactory
import ca.renlerix.retail.common.data.networking.ServiceFactory
import inject.ContextProvider
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import app.loyalty.api.LoyaltyOffersApi

class ServiceProvider(
    private val serviceModule: ServiceModule,
    contextProvider: ContextProvider,
    serviceFactoryProvider: RetrofitFactory
) : Factory<LoyaltyOffersApi> {

    val contextProvider: Provider<Context> = contextProvider
    /**
     * The cast is unchecked because generic types are erased, so a wrong element type would only
     * fail when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val serviceFactoryProvider: Provider<ServiceFactory> = serviceFactoryProvider as Provider<ServiceFactory>

    override fun get(): LoyaltyOffersApi {
        val api = serviceModule.serviceLoyaltyOffers(
            contextProvider.get(),
            serviceFactoryProvider.get()
        )
        // This throws if the module returned null, so callers never receive a null API.
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
