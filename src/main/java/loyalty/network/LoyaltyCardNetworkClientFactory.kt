/*
 * Dagger Factory that yields a LoyaltyCardService on each get(): it pulls the Context and
 * ServiceFactory from their providers, asks createService for the interface at the base URL held
 * in R.string.link_url, and lets checkNotNullFromProvides throw if the result is null.
 */
package loyalty.network

import android.content.Context
import ca.renlerix.retail.common.data.networking.ServiceFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class LoyaltyCardNetworkClientFactory(
    private val contextProvider: Provider<Context>,
    private val serviceFactoryProvider: Provider<ServiceFactory>
) : Factory<LoyaltyCardService> {

    override fun get(): LoyaltyCardService {
        val context = contextProvider.get()
        val serviceFactory = serviceFactoryProvider.get()
        val service = serviceFactory.createService(
            context.getString(R.string.link_url),
            LoyaltyCardService::class.java,
            false
        )
        Preconditions.checkNotNullFromProvides(service)
        return service
    }
}
