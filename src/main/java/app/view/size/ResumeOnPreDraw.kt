/*
 * Cancellation handler that removes the pre-draw listener from the view tree observer when the
 * waiting coroutine is cancelled; the cause is ignored.
 */
package app.view.size

import android.view.View
import android.view.ViewTreeObserver
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ResumeOnPreDraw(
    private val view: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val listener: PreDrawListener
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) = view.removeListener(observer, listener)
}
