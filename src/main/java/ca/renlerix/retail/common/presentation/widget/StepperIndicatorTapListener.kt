/*
 * A gesture listener that acts on a confirmed single tap inside any step's bounds. It then calls
 * onStepTap on every tap callback, not only one matched to the step. Taps outside all bounds, or
 * with no callbacks registered, do nothing.
 */
package ca.renlerix.retail.common.presentation.widget

import android.view.GestureDetector
import android.view.MotionEvent

class StepperIndicatorTapListener(
    private val indicator: CtcStepperIndicator
) : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        val tabs = indicator.tapCallbacks
        val index = if (!tabs.isNullOrEmpty()) {
            (indicator.stepBounds!!.indexOfFirst {
                it.contains(e.x, e.y)
            })
        } else {
            -1
        }
        if (index != -1) {
            tabs!!.forEach {
                it.onStepTap()
            }
        }
        return super.onSingleTapConfirmed(e)
    }
}
