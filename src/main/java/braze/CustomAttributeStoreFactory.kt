/*
 * Dagger factory that produces CustomAttributeStore instances typed as Any.
 */
package braze

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.internal.Factory
import javax.inject.Provider

@Instrumented
class CustomAttributeStoreFactory(private val contextProvider: Provider<out Context>) : Factory<Any> {

    override fun get(): Any {
        // Nothing is cached: each get() builds a new store.
        return CustomAttributeStore(contextProvider.get())
    }
}
