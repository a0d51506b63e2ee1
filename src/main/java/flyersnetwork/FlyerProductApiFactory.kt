/*
 * A Dagger factory: each get resolves the context and ServiceFactory providers and creates a
 * FlyerProductApi service on the api_base string.
 */
package flyersnetwork

import android.content.Context
import app.flyer.api.FlyerProductApi
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.flyers.R
import dagger.internal.Factory
import javax.inject.Provider

/** Builds the flyer product look-up service on the retail API's base URL. */
class FlyerProductApiFactory(
    private val contextProvider: Provider<Context>,
    private val serviceFactoryProvider: Provider<ServiceFactory>
) : Factory<FlyerProductApi> {

    /**
     * Nothing is cached here, so every get builds a new service instance.
     */
    override fun get(): FlyerProductApi = serviceFactoryProvider.get()
        .createService(contextProvider.get().getString(R.string.api_base), FlyerProductApi::class.java, false)
}
