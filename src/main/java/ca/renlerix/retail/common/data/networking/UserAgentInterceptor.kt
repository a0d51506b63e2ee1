/*
 * Adds a User-Agent header, built from the app name and version plus device details, to every
 * outgoing OkHttp request.
 */
package ca.renlerix.retail.common.data.networking

import android.os.Build
import java.io.IOException
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

public class UserAgentInterceptor(
    appVersion: String,
    appName: String
) : Interceptor {

    /**
     * Computed once at construction, e.g. "App/1.0 (Android 13; <model>; <brand> <device>; en)",
     * so a later locale change is not reflected.
     */
    public val userAgent: String = String.format(
        Locale.US,
        "%s/%s (Android %s; %s; %s %s; %s)",
        appName,
        appVersion,
        Build.VERSION.RELEASE,
        Build.MODEL,
        Build.BRAND,
        Build.DEVICE,
        Locale.getDefault().language
    )

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any User-Agent already set on the request instead of adding a second
        // one.
        val request = chain.request().newBuilder()
            .header("User-Agent", userAgent)
            .build()

        return chain.proceed(request)
    }
}
