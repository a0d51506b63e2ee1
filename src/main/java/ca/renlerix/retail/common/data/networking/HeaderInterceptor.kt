/*
 * Adds a subscription-key header and a service-client header to each request before passing it
 * down the chain. header replaces any existing value with the same name instead of adding a second
 * one.
 */
package ca.renlerix.retail.common.data.networking

import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Interceptor
import okhttp3.Response

@Instrumented
/**
 * Interceptor that adds additional header values to each request.
 */
class HeaderInterceptor(
        private val subscriptionKey: String,
        accessToken: String?,
        private val serviceClient: String
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
                .header("Ocp-Apim-Subscription-Key", subscriptionKey)
                .header("service-client", serviceClient)

        val newRequest = builder.build()
        return chain.proceed(newRequest)
    }
}
