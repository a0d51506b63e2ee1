/*
 * Dagger factory for the StoreService Retrofit interface. get() reads the base URL string resource
 * from the provided context and has the ServiceFactory build the service against it.
 */
package storenetwork

import android.content.Context
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.ecom.R
import dagger.internal.Factory
import javax.inject.Provider
import storeservice.StoreService

/** The store search service on the retail API (bff_cds_base_url). */
class StoreServiceFactory(
    private val contextProvider: Provider<out Context>,
    private val serviceFactoryProvider: Provider<ServiceFactory>
) : Factory<StoreService> {
    /**
     * The URL resource is looked up on every call rather than stored.
     */
    override fun get(): StoreService = serviceFactoryProvider.get()
        .createService(contextProvider.get().getString(R.string.bff_cds_base_url), StoreService::class.java, false)
}
