/*
 * Resolves a view's width and height, each less its padding when subtractPadding is true. size
 * returns at once when computeSize already succeeds; otherwise it suspends, adds a PreDrawListener
 * that retries computeSize before each draw and resumes with the first result, and sets a
 * cancellation handler that removes that listener.
 */
package app.view.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.suspendCancellableCoroutine

@Instrumented
interface ViewSizeResolver<out T : View> : SizeResolver {
    val view: T

    /**
     * True if [ViewSizeResolver.size] should match the view's padding.
     *
     * If false [ViewSizeResolver.size] returns the view's dimensions including padding.
     * If true [ViewSizeResolver.size] returns the view's dimensions excluding padding.
     */
    val subtractPadding: Boolean
        get() = true

    override suspend fun size(): Size = computeSize() ?: suspendCancellableCoroutine { continuation ->
        val observer = view.viewTreeObserver
        val preDrawListener = PreDrawListener(this, observer, continuation)
        observer.addOnPreDrawListener(preDrawListener)
        continuation.invokeOnCancellation(ResumeOnPreDraw(this, observer, preDrawListener))
    }

    fun computeSize(): Size? {
        // Missing layout params count as MATCH_PARENT, whose negative value skips the layout
        // branch and falls back to the measured width.
        val widthParam = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val widthPadding = if (subtractPadding) { view.paddingLeft + view.paddingRight } else { 0 }
        val width = resolveDimension(widthParam, view.width, widthPadding) ?: return null

        val heightParam = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val heightPadding = if (subtractPadding) { view.paddingTop + view.paddingBottom } else { 0 }
        val height = resolveDimension(heightParam, view.height, heightPadding) ?: return null
        return Size(width, height)
    }

    fun removeListener(observer: ViewTreeObserver, preDrawListener: ViewTreeObserver.OnPreDrawListener) {
        // If the observer captured earlier is no longer alive, the view's current observer is
        // used, since calls on a dead observer throw IllegalStateException.
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }

    companion object {
        /**
         * Example with padding 40: WRAP_CONTENT gives Undefined, a layout size of 300 gives
         * Pixels(260), MATCH_PARENT with measured 500 gives Pixels(460), and measured 30 gives
         * null, meaning the size is not yet known.
         */
        fun resolveDimension(paramSize: Int, measuredSize: Int, padding: Int): DimensionSize? {
            when {
                paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> return DimensionSize.Undefined
                paramSize - padding > 0 ->
                    return (paramSize - padding).also { SizeLogger.log(it) }.toSize()
                measuredSize - padding > 0 ->
                    return (measuredSize - padding).also { SizeLogger.log(it) }.toSize()
            }
            return null
        }

        private fun Int.toSize() = DimensionSize.Pixels(this)
    }
}
