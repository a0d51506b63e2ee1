/*
 * Loading view that delays its appearance and, once shown, stays up for a minimum time, so brief
 * loads do not flash it. show posts showRunnable after 500 ms; hide cancels a pending show and
 * either hides at once or posts hideRunnable for what is left of the 500 ms minimum counted from
 * lastShownTime. The flags track which runnable is posted and whether a hide was asked for, and
 * the attach and detach overrides drop and repost the runnables.
 */
package ca.renlerix.retail.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.dratabex.triangle.R

open class LoadingLayout constructor(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    private var hideScheduled: Boolean = false

    /**
     * showRunnable checks this and stays hidden when a hide came after the last show.
     */
    private var hideRequested: Boolean = false

    private var showScheduled: Boolean = false

    private val hideRunnable = Runnable {
        hideScheduled = false
        lastShownTime = -1L
        visibility = GONE
    }

    private val showRunnable = Runnable {
        showScheduled = false
        if (!hideRequested) {
            lastShownTime = System.currentTimeMillis()
            visibility = VISIBLE
        }
    }

    /**
     * Moment the view became visible, or -1 when it was not shown by showRunnable; hide treats -1
     * as never shown and hides at once.
     */
    private var lastShownTime = -1L

    private val minVisibleMillis = 500L

    private val showDelayMillis = 500L

    init {
        // Being clickable and focusable keeps touches and focus from reaching views beneath it;
        // the elevation draws it above siblings with lower elevation.
        isClickable = true
        isFocusable = true
        val elevation = resources.getDimension(R.dimen.ctc_loading_layout_elevation)
        setElevation(elevation)
    }

    @Synchronized
    fun hide() {
        hideRequested = true
        removeCallbacks(showRunnable)
        showScheduled = false
        val currentTimeMillis = System.currentTimeMillis()
        // Example: shown at T, a hide at T+200 ms posts hideRunnable after 500 - 200 = 300 ms; a
        // hide at T+600 ms, or before any show ran, sets GONE immediately.
        if (currentTimeMillis - lastShownTime < minVisibleMillis && lastShownTime != -1L) {
            if (!hideScheduled) {
                postDelayed(hideRunnable, minVisibleMillis - (currentTimeMillis - lastShownTime))
                hideScheduled = true
            }
        } else {
            visibility = GONE
        }
    }

    @Synchronized
    fun show() {
        // Resetting the shown time means a hide before showRunnable runs again hides at once.
        lastShownTime = -1L
        hideRequested = false
        removeCallbacks(hideRunnable)
        hideScheduled = false
        if (!showScheduled) {
            postDelayed(showRunnable, showDelayMillis)
            showScheduled = true
        }
    }

    public final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
        // On reattach a pending show or hide is reposted with its full delay, not the time that
        // was left when the view detached.
        if (showScheduled) {
            postDelayed(showRunnable, showDelayMillis)
        }
        if (hideScheduled) {
            postDelayed(hideRunnable, minVisibleMillis)
        }
    }

    public final override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(hideRunnable)
        removeCallbacks(showRunnable)
    }
}
