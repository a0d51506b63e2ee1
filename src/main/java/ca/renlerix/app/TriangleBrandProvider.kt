package ca.renlerix.app

import com.newrelic.agent.android.instrumentation.Instrumented
import inject.ContextProvider
import javax.inject.Provider

/**
 * Any exception from contextProvider.get() still propagates before the fixed brand is returned.
 */
@Instrumented
class TriangleBrandProvider(val contextProvider: ContextProvider): Provider<String> {
    override fun get(): String {
        // The context is resolved, but the brand is fixed.
        contextProvider.get()
        return "TRIANGLE"
    }
}
