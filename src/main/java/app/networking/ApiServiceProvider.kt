/*
 * Dependency-injection factory that produces the OtpApi. It reads the base URL string from the
 * context's resources and asks the ServiceFactory from RetrofitFactoryProvider to create the
 * service against that URL. Preconditions then throws if the created service is null.
 */
package app.networking

import android.content.Context
import app.di2.OtpApi
import ca.renlerix.retail.common.data.networking.ServiceFactory
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

class ApiServiceProvider(
    contextProvider: InstanceFactory<Context>,
    val factoryProvider: RetrofitFactoryProvider
) : Factory<OtpApi> {
    val contextProvider: Provider<Context> = contextProvider

    override fun get(): OtpApi {
        val context = contextProvider.get()
        val serviceFactory: ServiceFactory = factoryProvider.get()
        return serviceFactory.createService(
            context.getString(R.string.bff_cds_base_url),
            OtpApi::class.java,
            true
        ).also {
            Preconditions.checkNotNullFromProvides(it)
        }
    }
}
