package ca.renlerix.retail.rating_reviews.reviews.details

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.math.abs
import kotlin.math.sign

/**
 * Layout to wrap a scrollable component inside a ViewPager2.
 */
@Instrumented
class NestedScrollableHost(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {

    /**
     * Minimum movement, in pixels scaled for the display, before a drag counts as a scroll.
     */
    val touchSlop = ViewConfiguration.get(getContext()).scaledTouchSlop
    /**
     * Set on ACTION_DOWN. MOVE deltas are measured from these values.
     */
    var touchStartX = 0f
    var touchStartY = 0f

    /**
     * Only the first child is checked for scrolling. This is null while the layout has no
     * children.
     */
    private val child: View?
        get() = if (childCount > 0) getChildAt(0) else null

    private val parentViewPager: ViewPager2?
        get() {
            // Walks up to the nearest ViewPager2 ancestor. Without one, touches pass through
            // unchanged.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    private fun canScroll(
        orientation: Int,
        delta: Float,
    ): Boolean {
        // A finger moving by a positive delta scrolls the content the opposite way, hence the
        // negation. A zero delta gives direction 0.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            ViewPager2.ORIENTATION_HORIZONTAL -> child?.canScrollHorizontally(direction) ?: false
            ViewPager2.ORIENTATION_VERTICAL -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val parentViewPager = parentViewPager
        if (parentViewPager != null) {
            val orientation = parentViewPager.orientation

            // Early return if child can't scroll in same direction as parent
            if (!canScroll(orientation, -1f) && !canScroll(orientation, 1f)) {
                return super.onInterceptTouchEvent(ev)
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // Save initial touch coordinates
                touchStartX = ev.x
                touchStartY = ev.y

                // Prevent the parent from intercepting following events. The child will
                // request this back when it knows if it can consume the dragging
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                // Get distance moved.
                val dx = ev.x - touchStartX
                val dy = ev.y - touchStartY
                val isOrientationHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Only act once the scaled movement exceeds the touch slop.
                val scaleDx = if (isOrientationHorizontal) 0.5f else 1f
                val scaleDy = if (isOrientationHorizontal) 1f else 0.5f
                if (abs(dx) * scaleDx > touchSlop || abs(dy) * scaleDy > touchSlop) {
                    // The two sides are equal when the dominant scaled movement runs across the
                    // pager's axis.
                    if (isOrientationHorizontal == (abs(dy) * scaleDy > abs(dx) * scaleDx)) {
                        // Moved more opposite direction. Let the parent consume the scrolling.
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (canScroll(orientation, if (isOrientationHorizontal) dx else dy)) {
                        // We can consume the scrolling. Requested that the parent doesn't
                        // intercept the scrolling.
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // We can't consume the scrolling. Let the parent consume the scrolling.
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
        // FrameLayout decides interception. This method only changes whether ancestors may
        // intercept.
        return super.onInterceptTouchEvent(ev)
    }
}
