/*
 * Supplies AccountApi by building a new Retrofit service on each get call, passing a string
 * resource read from the injected context as the first argument to createService. retrofitFactory
 * must yield a ServiceFactory, or the cast throws ClassCastException, and a null service fails
 * checkNotNull with a NullPointerException.
 */
package account.api

import android.content.Context
import ca.renlerix.retail.common.data.networking.RetrofitFactory
import ca.renlerix.retail.common.data.networking.ServiceFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import inject.ContextProvider
import inject.InstanceProvider
import dagger.internal.Preconditions
import javax.inject.Provider

@Instrumented
class AccountApiProvider(
    contextProvider: ContextProvider,
    @JvmField val retrofitFactory: RetrofitFactory
) : Provider<AccountApi> {

    @JvmField
    val contextProvider: InstanceProvider<Context> = contextProvider

    override fun get(): AccountApi {
        val context = contextProvider.get()
        val serviceFactory = retrofitFactory.get() as ServiceFactory
        val api = serviceFactory.createService(
            context.getString(2132019209),
            AccountApi::class.java,
            true
        )
        Preconditions.checkNotNull(api)
        return api
    }
}
