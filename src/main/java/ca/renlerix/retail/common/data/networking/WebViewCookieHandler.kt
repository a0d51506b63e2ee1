/*
 * Bridges java.net cookie handling to the WebView cookie store. Cookies read or written through
 * the JDK CookieHandler API share one store with WebViews.
 */
package ca.renlerix.retail.common.data.networking

import android.webkit.CookieManager
import com.newrelic.agent.android.instrumentation.Instrumented
import java.io.IOException
import java.net.CookieHandler
import java.net.URI

@Instrumented
class WebViewCookieHandler : CookieHandler() {

    private val cookieManager = CookieManager.getInstance()

    @Throws(IOException::class)
    override fun get(uri: URI, requestHeaders: Map<String, List<String>>): Map<String, List<String>> {
        val url = uri.toString()
        // When the store has nothing for the URL, a single empty Cookie header value is still
        // returned.
        val cookies = cookieManager.getCookie(url) ?: ""
        val result = HashMap<String, List<String>>()
        result["Cookie"] = listOf(cookies)
        return result
    }

    @Throws(IOException::class)
    override fun put(uri: URI, responseHeaders: Map<String, List<String>>) {
        val url = uri.toString()
        for (key in responseHeaders.keys) {
            // Matches Set-Cookie and Set-Cookie2 case-insensitively, and stores each header value
            // separately.
            if (key.equals("Set-Cookie", ignoreCase = true) || key.equals("Set-Cookie2", ignoreCase = true)) {
                for (cookie in responseHeaders[key]!!) {
                    cookieManager.setCookie(url, cookie)
                }
            }
        }
    }
}
