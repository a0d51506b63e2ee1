/*
 * View size resolver over a given view, subtracting padding by default; all sizing comes from
 * ViewSizeResolver.
 */
package app.view.size

import android.view.View
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RealViewSizeResolver<out T : View> constructor(
    override val view: T,
    override val subtractPadding: Boolean = true
) : ViewSizeResolver<T>
