/*
 * Size resolver that always returns the fixed size it was built with.
 */
package app.view.size

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RealSizeResolver(private val size: Size) : SizeResolver {
    override suspend fun size(): Size = size
}
