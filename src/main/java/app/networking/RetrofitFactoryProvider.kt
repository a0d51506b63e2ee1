/*
 * Builds an OtpRetrofitClient from the injected converter factory and OkHttp client, plus its own
 * Dispatcher and an empty list.
 */
package app.networking

import app.di2.OtpRetrofitClient
import dagger.internal.Factory
import dagger.internal.Provider
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Converter

class RetrofitFactoryProvider(
    val converterFactoryProvider: Provider<Converter.Factory>,
    val okHttpClientProvider: Provider<OkHttpClient>
) : Factory<OtpRetrofitClient> {
    override fun get(): OtpRetrofitClient {
        return OtpRetrofitClient(
            converterFactoryProvider.get(),
            okHttpClientProvider.get(),
            Dispatcher().apply {
                // With maxRequests at 1, the Dispatcher runs one asynchronous call at a time and
                // queues the rest.
                maxRequests = 1
            },
            emptyList()
        )
    }
}
