/*
 * Provides a one-element set holding a HeaderInterceptor built from a string resource of the
 * injected context and two fixed strings. Each get call creates a new set and a new interceptor.
 */
package account.api

import android.content.Context
import ca.renlerix.retail.common.data.networking.HeaderInterceptor
import com.newrelic.agent.android.instrumentation.Instrumented
import inject.ContextProvider
import inject.InstanceProvider
import javax.inject.Provider

@Instrumented
class EndpointSetProvider(contextProvider: ContextProvider) : Provider<Set<HeaderInterceptor>> {

    @JvmField
    val contextProvider: InstanceProvider<Context> = contextProvider

    override fun get(): Set<HeaderInterceptor> {
        val context = contextProvider.get()
        return setOf(
            HeaderInterceptor(
                context.getString(2132019218),
                "ACME",
                "acme/app"
            )
        )
    }
}
