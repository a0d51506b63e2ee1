/*
 * Pre-draw listener that waits until the view's size can be computed, then removes itself and
 * resumes the waiting coroutine with that size.
 */
package app.view.size

import android.view.View
import android.view.ViewTreeObserver
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.CancellableContinuation

@Instrumented
class PreDrawListener(
    private val view: ViewSizeResolver<View>,
    private val observer: ViewTreeObserver,
    private val continuation: CancellableContinuation<Size>
) : ViewTreeObserver.OnPreDrawListener {
    /**
     * Guards so the continuation is resumed at most once.
     */
    private var resumed = false

    override fun onPreDraw(): Boolean {
        val size = view.computeSize() ?: return true
        view.removeListener(observer, this)
        if (!resumed) {
            resumed = true
            continuation.resumeWith(Result.success(size))
        }
        // Returning true on every path lets the current draw pass go ahead.
        return true
    }
}
