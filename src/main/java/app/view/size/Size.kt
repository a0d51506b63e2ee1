/*
 * Width and height pair; ZERO has both axes Undefined rather than zero pixels.
 */
package app.view.size

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class Size(val width: DimensionSize, val height: DimensionSize) {
    companion object {
        val ZERO = Size(DimensionSize.Undefined, DimensionSize.Undefined)
    }
}
