package ca.renlerix.retail.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import ca.renlerix.retail.common.R

open class LoadingLayout(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * -1 means no show time has been recorded; hide() then hides at once.
     */
    @JvmField
    var visibleSinceMillis = -1L
    @JvmField
    var showScheduled = false
    @JvmField
    var hideScheduled = false
    @JvmField
    var hiding = false
    val minShowDurationMillis = 500L
    val showDelayMillis = 500L


    val hideRunnable = LoadingHideTask(this)

    val showRunnable = LoadingShowTask(this)

    init {
        isClickable = true
        isFocusable = true
        elevation = resources.getDimension(R.dimen.ds_overlay_elevation)
    }

    /**
     * show() and hide() update the same flags, so both lock this instance.
     */
    @Synchronized
    fun show() {
        visibleSinceMillis = -1L
        hiding = false
        removeCallbacks(hideRunnable)
        hideScheduled = false
        if (!showScheduled) {
            // Delays showing so quick loads never flash the loader; repeated calls while one is
            // pending do not restart the delay.
            postDelayed(showRunnable, showDelayMillis)
            showScheduled = true
        }
    }

    @Synchronized
    fun hide() {
        hiding = true
        removeCallbacks(showRunnable)
        showScheduled = false
        val now = System.currentTimeMillis()
        val visibleDuration = now - visibleSinceMillis
        // A loader that has been visible for less than the minimum duration is hidden later.
        if (visibleDuration >= minShowDurationMillis || visibleSinceMillis == -1L) {
            isVisible = false
        } else if (!hideScheduled) {
            // For example, after 200 ms visible the hide is posted 300 ms later, giving the 500 ms
            // minimum.
            postDelayed(hideRunnable, minShowDurationMillis - visibleDuration)
            hideScheduled = true
        }
    }

    /**
     * Pending callbacks are dropped on attach and on detach so a runnable posted earlier cannot
     * fire on this view; a show or hide still scheduled is posted again on attach.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        if (showScheduled) {
            postDelayed(showRunnable, showDelayMillis)
        }
        if (hideScheduled) {
            postDelayed(hideRunnable, minShowDurationMillis)
        }
    }

    final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }
}
