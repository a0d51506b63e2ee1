/*
 * Rewrites persisted cookies onto the API base host once, tracked by a flag in a private
 * preferences file, then prepares expired placeholder cookies for two names. clearCookies reloads
 * the persistent jar's memory cache from disk, while removePersistentCookies wipes only the disk
 * store.
 */
package ca.renlerix.retail.common.data.networking

import android.content.Context
import ca.renlerix.retail.common.R
import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.newrelic.agent.android.instrumentation.Instrumented
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

@Instrumented
class CtcCookieManager(
        context: Context,
        @JvmField val cookiePersistor: CookiePersistor,
        private val cookieJar: CombinedCookieJar
) {
    /**
     * Parsed from the api_base string resource; toHttpUrl throws if that string is not a valid
     * http or https URL.
     */
    @JvmField val baseUrl: HttpUrl = context.getString(R.string.api_base).toHttpUrl()
    val accessTokenCookies = hashSetOf<Cookie>()
    val roleCookies = hashSetOf<Cookie>()

    init {
        val sharedPreferences = context.getSharedPreferences("CtcCookieManager", Context.MODE_PRIVATE)
        val needMigration = sharedPreferences.getBoolean("cookie-odp-update-required", true)

        // The flag defaults to true, so a fresh install also runs the migration; with nothing
        // persisted it only clears the flag.
        if (needMigration) {
            val persistedCookies = cookiePersistor.loadAll()
            val migratedCookies = arrayListOf<Cookie>()
            persistedCookies.forEach {
                // Only domain, expiry, name, path, value and the secure flag are copied, so other
                // attributes such as httpOnly are not carried over.
                val migratedCookie = Cookie.Builder()
                        .domain(baseUrl.host)
                        .expiresAt(it.expiresAt)
                        .name(it.name)
                        .path(it.path)
                        .value(it.value)
                if (it.secure) migratedCookie.secure()
                migratedCookies.add(migratedCookie.build())
            }
            cookiePersistor.removeAll(persistedCookies)
            cookiePersistor.saveAll(migratedCookies)

            sharedPreferences.edit().putBoolean("cookie-odp-update-required", false).commit()
        }

        // prepare already-expired cookies for these names
        addExpiredCookies("Access-Token", baseUrl.host, accessTokenCookies)
        addExpiredCookies("ctc-role", baseUrl.host, roleCookies)
    }

    /** Removes every cookie kept on disk. */
    fun removePersistentCookies() = cookiePersistor.clear()

    fun clearCookies() {
        // drop the in-memory cookies and reload the persisted ones
        cookieJar.persistentCookieJar.apply {
            synchronized(this) {
                cache.clear()
                cache.addAll(persistor.loadAll())

            }
        }
    }

    companion object {
        @JvmStatic
        fun addExpiredCookies(name: String, domain: String, cookies: HashSet<Cookie>) {
            val unsecurePopup = Cookie.Builder()
                    .name(name)
                    .domain(domain)
                    .value("")
                    .expiresAt(-1)
            cookies.add(unsecurePopup.build())
            cookies.add(unsecurePopup.secure().build())
        }
    }
}
