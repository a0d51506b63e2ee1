/*
 * Creates Retrofit service implementations that share one converter factory and one base
 * OkHttpClient. A separate OkHttp dispatcher can optionally be swapped in to execute requests.
 */
package ca.renlerix.retail.common.data.networking

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

public open class ServiceFactory(
    public val factory: Converter.Factory,
    public val okHttpClient: OkHttpClient,
    public val queuedDispatcher: Dispatcher,
    public val excludeQueuedDispatcherList: List<String>,
) {

    public fun <T> createService(
        baseUrl: String,
        serviceClass: Class<T>,
        useQueuedDispatcher: Boolean
    ): T {
        // The exclusion list matches the service's simple name, so a listed service keeps the
        // shared client's own dispatcher even when the queued one is requested. newBuilder keeps
        // the client's interceptors and connection pool and replaces only the dispatcher.
        if (useQueuedDispatcher && !excludeQueuedDispatcherList.contains(serviceClass.simpleName)) {
            return buildService(
                baseUrl,
                okHttpClient.newBuilder().dispatcher(queuedDispatcher).build(),
                serviceClass
            )
        }

        return buildService(baseUrl, okHttpClient, serviceClass)
    }

    /**
     * Builds a new Retrofit instance on every call. Retrofit.Builder validates the base URL,
     * including its requirement for a trailing slash.
     */
    public fun <T> buildService(baseUrl: String, okHttpClient: OkHttpClient, serviceClass: Class<T>): T {
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(factory)
            .client(okHttpClient)
            .build()
            .create(serviceClass)
    }
}
