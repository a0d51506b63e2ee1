/*
 * Dagger factory that creates a SharedPreferences-backed cookie persistor from the current
 * context. Each get call builds a new persistor instead of returning a shared one.
 */
package ca.renlerix.retail.common.data.networking

import com.franmontiel.persistentcookiejar.persistence.CookiePersistor
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.newrelic.agent.android.instrumentation.Instrumented
import inject.ContextProvider
import dagger.internal.Factory

@Instrumented
class CookiePersistorProvider(private val contextProvider: ContextProvider) : Factory<CookiePersistor> {

    override fun get(): CookiePersistor {
        return SharedPrefsCookiePersistor(contextProvider.get())
    }
}
