/*
 * Sets caching on OkHttp requests from a custom Cache-Duration header and the connectivity state
 * in NetworkLiveData. With the header, the request passes through or gets its own Cache-Control,
 * and response cache headers are rewritten to match; without it, offline fails the call and online
 * GETs get a unique query parameter.
 */
package net.dralafen

import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.ConnectException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CacheInterceptor @Inject constructor(private val networkStatus: NetworkLiveData): Interceptor {

    // Add here list of URLs for which cache should be handled as configured:
    private val cacheEnabledUrls: List<String> = listOf()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        val cacheDuration: String? = request.header("Cache-Duration")
        return if (cacheDuration != null) {
            // BACKEND_DURATION keeps the server's own caching untouched.
            if (cacheDuration == "BACKEND_DURATION") {
                return chain.proceed(request)
            } else {
                // Only an explicit false counts as offline; null, before any value is posted,
                // counts as online.
                var cacheControl = if (networkStatus.value == false) {
                    CacheControl.Builder().onlyIfCached().build()
                } else {
                    // A non-numeric header makes toInt throw NumberFormatException; "60" gives
                    // max-age=60.
                    CacheControl.Builder().maxAge(cacheDuration.toInt(), TimeUnit.SECONDS).build() // Heads up: This overrides value given by backend
                }
                // Old cache headers go before the computed one is set.
                request = request.newBuilder()
                    .removeHeader("Cache-Duration")
                    .removeHeader("cache-control")
                    .removeHeader("pragma")
                    .cacheControl(cacheControl)
                    .build()

                val response = chain.proceed(request)

                // Removes the pragma header from the response
                var responseBuilder = response.newBuilder().removeHeader("pragma")
                if (response.isSuccessful) {
                    val requestUrl = response.request.url.toString();
                    for (configuredUrl in cacheEnabledUrls) {
                        if (requestUrl.contains(configuredUrl)) {
                            return responseBuilder.removeHeader("cache-control").addHeader("cache-control", cacheControl.toString()).build()
                        }
                    }
                    // addHeader appends, so a backend cache-control stays beside this one.
                    responseBuilder.addHeader("cache-control", cacheControl.toString()).build()
                }
                else responseBuilder.build()
            }
        }
        else if (networkStatus.value == false) {
            // ConnectException is an IOException, so the call fails before reaching network or
            // cache.
            throw ConnectException()
        }
        else {
            // Appends a timestamp query parameter to GET requests
            val url = request.url
            // The "_" value is the current epoch milliseconds; an existing one is kept.
            if (request.method.equals("GET", ignoreCase = true) && url.queryParameter("_") == null) {
                val newUrl = url.newBuilder().addEncodedQueryParameter("_", System.currentTimeMillis().toString()).build()
                request = request.newBuilder().url(newUrl).build()
            }
            chain.proceed(request)
        }
    }
}
