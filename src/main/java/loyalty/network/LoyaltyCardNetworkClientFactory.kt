package loyalty.network

import android.content.Context
import ca.renlerix.retail.common.data.networking.RetrofitFactory
import ca.renlerix.retail.common.data.networking.ServiceFactory
import jk.b_2
import jk.c_2
import jk.d_2
import jk.e_2

internal class LoyaltyCardNetworkClientFactory(
    contextProvider: c_2,
    serviceFactoryProvider: RetrofitFactory
) : b_2<LoyaltyCardService> {
    private val contextProvider: e_2<Context> = contextProvider
    private val serviceFactoryProvider: e_2<ServiceFactory> = serviceFactoryProvider

    /**
     * Builds a new service on every call, since nothing is cached here. The base URL comes from
     * the link_url string resource.
     */
    override fun get(): LoyaltyCardService {
        val context = contextProvider.get()
        val serviceFactory = serviceFactoryProvider.get()
        val service = serviceFactory.createService(
            context.getString(R.string.link_url),
            LoyaltyCardService::class.java,
            false
        )
        d_2.b(service)
        return service
    }
}
