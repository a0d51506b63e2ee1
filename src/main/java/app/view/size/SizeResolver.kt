/*
 * Suspending source of a Size; DEFAULT always yields Size.ZERO, with both axes Undefined.
 */
package app.view.size

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface SizeResolver {
    suspend fun size(): Size

    companion object {
        val DEFAULT = RealSizeResolver(Size.ZERO)
    }
}
