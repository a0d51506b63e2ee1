/*
 * OkHttp CookieJar that hands saved cookies to two delegates but reads request cookies from only
 * the persistent one.
 */
package ca.renlerix.retail.common.data.networking

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.JavaNetCookieJar

@Instrumented
@JvmSuppressWildcards
class CombinedCookieJar(
    context: Context,
    javaNetCookieDelegate: JavaNetCookieJar,
    persistentCookieDelegate: PersistentCookieJar
) : CookieJar {

    val javaCookieJar = javaNetCookieDelegate
    val persistentCookieJar = persistentCookieDelegate

    /**
     * Cookies held only by the java.net jar are not sent through this jar, because loading
     * consults the persistent jar alone.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        return persistentCookieJar.loadForRequest(url)
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        // hand all cookies to the java.net cookie handler
        javaCookieJar.saveFromResponse(url, cookies)

        //store only persistent
        persistentCookieJar.saveFromResponse(url, cookies)
    }

}
