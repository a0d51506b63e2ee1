/*
 * Assembles the app's OkHttpClient from injected parts: the combined cookie jar, the disk cache,
 * application and network interceptor sets, and a retry switch. A user-agent interceptor built
 * from the app version and brand name is added before any injected network interceptor. OkHttp
 * runs network interceptors in the order they were added.
 */
package ca.renlerix.retail.common.data.networking

import ca.renlerix.app.AppVersionProvider
import ca.renlerix.app.TriangleBrandProvider
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import inject.SetProvider
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

@Instrumented
class OkHttpClientProvider(
        private val interceptors: SetProvider<Interceptor>,
        private val networkInterceptors: SetProvider<Interceptor>,
        private val cookieJarProvider: Provider<CombinedCookieJar>,
        private val cacheProvider: Provider<Cache>,
        private val appName: TriangleBrandProvider,
        private val disableRetry: Provider<Boolean>
) : Factory<OkHttpClient> {

    override fun get(): OkHttpClient {
        val interceptors: Set<Interceptor> = this.interceptors.get()
        val networkInterceptors: Set<Interceptor> = this.networkInterceptors.get()
        val cookieJar: CombinedCookieJar = cookieJarProvider.get()
        val cache: Cache = this.cacheProvider.get()
        // Casts the version holder's value to String; a value of any other type throws
        // ClassCastException.
        val versionName = AppVersionProvider.InstanceHolder.instance.get() as String
        val appName: String = this.appName.get()
        val retryDisabled: Boolean = disableRetry.get()

        val builder = OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .cache(cache)
                .addNetworkInterceptor(UserAgentInterceptor(versionName, appName))

        // Application interceptors run once per call, before cache and cookie handling. Network
        // interceptors run for each actual network request.
        interceptors.forEach {
            builder.addInterceptor(it)
        }

        networkInterceptors.forEach {
            builder.addNetworkInterceptor(it)
        }

        val okHttpClient = builder
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(retryDisabled.not())
            .build()

        return Preconditions.checkNotNullFromProvides(okHttpClient)
    }
}
