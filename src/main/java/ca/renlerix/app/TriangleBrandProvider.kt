package ca.renlerix.app

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Provider

/**
 * Any exception from contextProvider.get() still propagates before the fixed brand is returned.
 */
@Instrumented
class TriangleBrandProvider(val contextProvider: Provider<out Context>): Provider<String> {
    override fun get(): String {
        // The context is resolved, but the brand is fixed.
        contextProvider.get()
        return "TRIANGLE"
    }
}
