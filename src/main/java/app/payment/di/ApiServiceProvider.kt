/*
 * Acts as a Dagger factory that builds a BriveRexApi client. It reads a base URL from a string
 * resource and hands it to ServiceFactory.createService, so each get call returns a fresh
 * instance.
 */
package app.payment.di

import android.content.Context
import briverex.BriveRexApi
import ca.renlerix.retail.common.data.networking.RetrofitFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import dagger.internal.Preconditions

@Instrumented
class ApiServiceProvider(
    val contextProvider: dagger.internal.Provider<Context>,
    val serviceFactoryProvider: RetrofitFactory
) : Factory<BriveRexApi> {

    /**
     * Builds a new BriveRexApi on each call. The base URL comes from a string resource.
     */
    override fun get(): BriveRexApi {
        // The not-null assertion throws NullPointerException when the provider yields no Context.
        val context = contextProvider.get()!!
        // The RetrofitFactory is cast to ServiceFactory; this throws ClassCastException when it
        // returns any other type.
        val serviceFactory = serviceFactoryProvider.get() as ca.renlerix.retail.common.data.networking.ServiceFactory
        val baseBriveRexURL = context.getString(R.string.canada_Post_api_url)
        val api = serviceFactory.createService(baseBriveRexURL, BriveRexApi::class.java, false)
        // Throws NullPointerException when createService returns null, so callers never receive a
        // null API.
        Preconditions.checkNotNullFromProvides(api)
        return api
    }
}
