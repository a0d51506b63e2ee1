/*
 * Factory that builds a fresh TransactionHistoryService on every get() call. It pulls a Context
 * and a service factory from its providers, reads the base URL from a string resource, and asks
 * the factory to create the service with the altered SSL factory turned off.
 */
package app.networking.di

import android.content.Context
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.common.data.networking.RetrofitFactory
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import transactionhistory.TransactionHistoryService

class ApiServiceProvider(serviceModule: ServiceModule, contextProvider: dagger.internal.Provider<Context>, serviceFactoryProvider: RetrofitFactory) : Factory<TransactionHistoryService> {
    @JvmField
    val contextProvider: Provider<Context> = contextProvider

    @JvmField
    @Suppress("UNCHECKED_CAST")
    val serviceFactoryProvider: Provider<ServiceFactory> = serviceFactoryProvider as Provider<ServiceFactory>

    override fun get(): TransactionHistoryService {
        val context = contextProvider.get()
        val serviceFactory = serviceFactoryProvider.get()
        // The URL comes from resources, so it follows the build's resource configuration.
        val baseUrl = context.getString(R.string.base_age_api_url)
        val service = TransactionHistoryService::class.java
        val useAlteredSslFactory = false
        val transactionHistoryService = serviceFactory.createService(baseUrl, service, useAlteredSslFactory)
        // Throws instead of returning null, so callers of get() never receive a null service.
        Preconditions.checkNotNullFromProvides(transactionHistoryService)
        return transactionHistoryService
    }
}
