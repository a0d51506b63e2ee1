package app.networking.di

import android.content.Context
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.common.data.networking.ServiceFactoryProvider
import jk.b_2
import jk.c_2
import jk.d_2
import jk.e_2
import transactionhistory.TransactionHistoryService

/**
 * Calls createService on every get(), reading the context and factory from their providers at that
 * moment; nothing is cached here.
 */
class ApiServiceProvider(serviceModule: ServiceModule, contextProvider: c_2<Context>, serviceFactoryProvider: ServiceFactoryProvider) : b_2<TransactionHistoryService> {
    @JvmField
    val contextProvider: e_2<Context> = contextProvider

    @JvmField
    val serviceFactoryProvider: e_2<ServiceFactory> = serviceFactoryProvider

    override fun get(): TransactionHistoryService {
        val context = contextProvider.get()
        val serviceFactory = serviceFactoryProvider.get()
        // Base URL comes from a string resource, so it follows resource configuration.
        val baseUrl = context.getString(R.string.base_age_api_url)
        val service = TransactionHistoryService::class.java
        val useAlteredSslFactory = false
        val transactionHistoryService = serviceFactory.createService(baseUrl, service, useAlteredSslFactory)
        d_2.b(transactionHistoryService)
        return transactionHistoryService
    }
}
