/*
 * Draws a row of page dots for a horizontal RecyclerView carousel, highlighting the dot of the
 * first visible item and shrinking distant dots when there are many. The owner adds the dot views
 * with applyDotLayout and calls updateDots on each scroll. updateDots also fires the browse
 * callback once. A LayoutTransition with CHANGING enabled animates the changes in dot size.
 */
package ca.renlerix.retail.ctt.offers.widget

import android.animation.LayoutTransition
import android.content.res.Resources
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OffersCarouselDotsWidget(context: Context, attrs: AttributeSet) :
    LinearLayout(context, attrs) {

    var browseEventCallback: BrowseEventCallback? = null
    /**
     * Set after the first browse event and not reset in this class, so the callback fires at most
     * once per widget.
     */
    var browseEventSent = false

    init {
        layoutTransition = LayoutTransition()
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun updateDots(view: RecyclerView) {
        // The cast requires a LinearLayoutManager. findFirstVisibleItemPosition gives the item
        // whose dot is selected, or -1 when nothing is shown, in which case no dot is highlighted.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val currentIndex = layoutManager.findFirstVisibleItemPosition()
        if (!browseEventSent && currentIndex == 8) {
            browseEventCallback?.onBrowseEvent()
            browseEventSent = true
        }
        children.forEachIndexed { index, v ->
            getChildAt(index)?.background = context.getDrawable(R.drawable.other_dot)
            val size = children.count()
            // With more than seven dots, size follows distance from currentIndex. At index 5, for
            // example, dots 4, 5 and 6 are 7 dp, dots 3 and 7 are 5 dp, dots 2 and 8 are 3 dp, and
            // all others are 0 and vanish. With seven or fewer dots, sizes stay as they were
            // added.
            if (size > 7) {
                // Dots shrink with their distance from the current position
                val dotSize = when (index) {
                    currentIndex - 3, currentIndex + 3 -> 3
                    currentIndex - 2, currentIndex + 2 -> 5
                    in currentIndex - 3..currentIndex + 3 -> 7
                    else -> 0
                }
                applyDotLayout(dotSize, v)
            }
        }
        getChildAt(currentIndex)?.background = context.getDrawable(R.drawable.selected_dot)
        requestLayout()
    }

    fun interface BrowseEventCallback {
        fun onBrowseEvent()
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Makes the view a square of i dp with i dp of start and end margin, using the system
         * display density. For example, i = 5 at density 2 gives 10 px for the size and each
         * margin.
         */
        fun applyDotLayout(i: Int, v: View) {
            val density = Resources.getSystem().displayMetrics.density
            v.layoutParams =
                LinearLayout.LayoutParams((density * i).toInt(), (density * i).toInt()).apply {
                    marginStart = (density * i).toInt()
                    marginEnd = (i * density).toInt()
                }
        }
    }
}
