/*
 * One axis of a size: either Undefined, with no set value, or a pixel count.
 */
package app.view.size

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
sealed interface DimensionSize {
    @Instrumented
    data object Undefined : DimensionSize
    @Instrumented
    data class Pixels(val px: Int) : DimensionSize
}
