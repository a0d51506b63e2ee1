/*
 * Dagger factory that supplies a one-element interceptor set: an HttpExceptionInterceptor built
 * around the handler taken from the injected provider.
 */
package ca.renlerix.retail.common.data.networking

import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import javax.inject.Provider
import okhttp3.Interceptor

@Instrumented
class HttpExceptionHandlerProvider(private val handlerProvider: Provider<HttpExceptionHandler>) : Factory<Set<Interceptor>> {

    override fun get(): Set<Interceptor> {
        val handler = handlerProvider.get()
        return setOf(HttpExceptionInterceptor(handler))
    }
}
