/*
 * Positions a view, such as a search bar, inside a CoordinatorLayout just below an AppBarLayout
 * and slides it up and down as a RecyclerView scrolls. CoordinatorLayout reports changes of the
 * app bar and of the list through layoutDependsOn and onDependentViewChanged. The app bar fixes
 * the vertical limits once, while the list gets a scroll listener and an item decoration attached
 * a single time. The inner ScrollListener shares the behavior's limits and state fields and clamps
 * the child's y on every scroll. Limits, state and position go into a SaveState and are read back
 * on restore.
 */
package ca.renlerix.retail.common.core.search

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.dratabex.triangle.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min

@Keep
class SearchBarBehavior : CoordinatorLayout.Behavior<View> {

    @Keep
    constructor() : super() {
        recyclerViewId = 0
    }

    @Keep
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Reads the RecyclerView id from XML, where index 0 is the first attribute of the
        // SearchBarBehavior styleable. When the attribute is absent the id stays 0, so the
        // dependency itself must then be the RecyclerView. The array is recycled in finally even
        // if the read throws.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SearchBarBehavior,
            0,
            0
        )
        recyclerViewId =
            try {
                array.getResourceId(0, 0)
            } finally {
                array.recycle()
            }
    }

    @Keep
    constructor(recyclerViewId: Int) : super() {
        this.recyclerViewId = recyclerViewId
    }

    companion object {

        private const val STATE_EXPANDED = 0

        private const val STATE_COLLAPSED = 1
    }

    /**
     * Bottom edge of the app bar at setup, the lowest y the child takes while the list is at its
     * top. Like the other limits, it stays NaN until setUp or a restore fills it.
     */
    private var maxExpandedY: Float = Float.NaN

    /**
     * Sits one child height above maxCollapsedY, where the child is fully above the collapsed app
     * bar's bottom.
     */
    private var minCollapsedY: Float = Float.NaN

    private var maxCollapsedY: Float = Float.NaN

    /**
     * These are the bounds ScrollListener clamps the child's y to. currentMaxY switches between
     * maxExpandedY and maxCollapsedY as state changes.
     */
    private var currentMinY: Float = Float.NaN

    private var currentMaxY: Float = Float.NaN

    private var currentY: Float = Float.NaN

    /**
     * Once true, app bar setUp returns at once, so the limits computed first, or restored, stay
     * fixed.
     */
    private var isConfigured: Boolean = false

    private var state: Int = STATE_EXPANDED

    private val recyclerViewId: Int

    private var isVisible: Boolean = false

    private var childHeight: Int = 0

    private var onVisibilityChangeListener: OnVisibilityChangeListener? = null

    private fun setUp(child: View, appBarLayout: AppBarLayout) {
        if (isConfigured) return

        // For an app bar at y 0 that is 200 tall with a scroll range of 150, and a child 56 tall,
        // this gives maxExpandedY 200, maxCollapsedY 50 and minCollapsedY -6.
        maxExpandedY = appBarLayout.y + appBarLayout.height
        maxCollapsedY = maxExpandedY - appBarLayout.totalScrollRange
        minCollapsedY = maxCollapsedY - child.height
        currentMinY = minCollapsedY
        currentMaxY = maxExpandedY
        isConfigured = true
        updateY(child, currentMaxY)
    }

    private fun setUp(child: View, recyclerView: RecyclerView) {
        // The tags mark a RecyclerView that already has this behavior's listener and decoration.
        // onDependentViewChanged runs many times and would otherwise add duplicates.
        if ((recyclerView.getTag(R.id.ctc_on_scroll_listener) as RecyclerView.OnScrollListener?) == null) {
            val scrollListener = ScrollListener(child)
            recyclerView.addOnScrollListener(scrollListener)
            recyclerView.setTag(R.id.ctc_on_scroll_listener, scrollListener)
        }

        if ((recyclerView.getTag(R.id.ctc_space_decoration) as RecyclerView.ItemDecoration?) == null) {
            val spaceDecoration = TopOffsetDecoration(child)
            recyclerView.addItemDecoration(spaceDecoration)
            recyclerView.setTag(R.id.ctc_space_decoration, spaceDecoration)
        }
    }

    private fun checkVisibility(y: Float) {
        val lowerLimit = minCollapsedY
        val upperLimit = maxCollapsedY
        // Visible means at least a quarter of the way from minCollapsedY to maxCollapsedY. With
        // limits -6 and 50, y 8 gives 14/56 = 0.25 and counts as visible, while y 7 does not.
        val visible = (y - lowerLimit) / (upperLimit - lowerLimit) >= .25
        updateVisibility(visible)
    }

    private fun updateVisibility(visible: Boolean) {
        if (isVisible != visible) {
            isVisible = visible
        }
    }

    /**
     * Every move of the child passes through here, so currentY and visibility follow child.y.
     */
    private fun updateY(child: View, y: Float) {
        currentY = y
        child.y = y
        checkVisibility(y)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean =
        if (dependency is AppBarLayout) {
            true
        } else {
            when {
                // With no id set, only a RecyclerView dependency qualifies. With an id, any
                // dependency whose view tree, itself included, holds a RecyclerView of that id
                // qualifies.
                recyclerViewId == 0 && dependency is RecyclerView ||
                        recyclerViewId != 0 && dependency.findViewById<View>(recyclerViewId) is RecyclerView -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            setUp(child, dependency)
            // Called after setUp so the limits exist before the first move. The child then follows
            // the app bar's bottom edge on every change.
            updateY(child, dependency.y + dependency.height)
        } else {
            when {
                recyclerViewId == 0 && dependency is RecyclerView ||
                        recyclerViewId != 0 && dependency.findViewById<View>(recyclerViewId) != null -> {
                    val recyclerView =
                        if (recyclerViewId == 0) {
                            dependency as RecyclerView
                        } else {
                            dependency.findViewById<RecyclerView>(recyclerViewId)!!
                        }
                    setUp(child, recyclerView)
                }
            }
        }
        return false
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: View, state: Parcelable) {
        if (state is SaveState) {
            super.onRestoreInstanceState(parent, child, state.superState)

            currentMaxY = state.currentMaxY
            currentMinY = state.currentMinY
            minCollapsedY = state.minCollapsedY
            maxCollapsedY = state.maxCollapsedY
            maxExpandedY = state.maxExpandedY

            this.state = state.state
            currentY = state.currentY
            childHeight = state.childHeight
            // Marks the behavior as configured, so the next app bar callback keeps the restored
            // limits instead of computing new ones.
            isConfigured = true

            // Collapsed positions are posted so they land after the next layout pass. A state read
            // from a Parcel jumps to maxCollapsedY and clears fromParcel, so a later restore of
            // the same object uses the saved currentY instead.
            if (this.state == STATE_COLLAPSED) {
                if (state.fromParcel) {
                    state.fromParcel = false
                    child.post { updateY(child, state.maxCollapsedY) }
                } else {
                    child.post { updateY(child, state.currentY) }
                }
            }
        } else {
            super.onRestoreInstanceState(parent, child, state)
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: View): Parcelable? {
        val parcelable = super.onSaveInstanceState(parent, child)

        // Before the first app bar callback there are no limits, so only the parent's state is
        // returned.
        if (!isConfigured) return parcelable

        val saveState = SaveState(parcelable)
        saveState.maxExpandedY = maxExpandedY
        saveState.minCollapsedY = minCollapsedY
        saveState.maxCollapsedY = maxCollapsedY
        saveState.currentMaxY = currentMaxY
        saveState.currentMinY = currentMinY
        saveState.state = state
        saveState.currentY = currentY
        saveState.childHeight = childHeight

        return saveState
    }

    // The listener is not stored.
    fun setOnVisibilityChangeListener(listener: OnVisibilityChangeListener?) {
    }

    class SaveState : View.BaseSavedState {

        var maxExpandedY: Float = Float.NaN

        var minCollapsedY: Float = Float.NaN

        var maxCollapsedY: Float = Float.NaN

        var currentMinY: Float = Float.NaN

        var currentMaxY: Float = Float.NaN

        var currentY: Float = Float.NaN

        var state: Int = 0

        var childHeight: Int = 0

        /**
         * writeToParcel does not write this field; only createFromParcel sets it. That lets
         * onRestoreInstanceState tell a parcelled state from one passed in memory.
         */
        var fromParcel: Boolean = false

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeFloat(maxExpandedY)
            out.writeFloat(minCollapsedY)
            out.writeFloat(maxCollapsedY)
            out.writeFloat(currentMinY)
            out.writeFloat(currentMaxY)
            out.writeFloat(currentY)
            out.writeInt(state)
            out.writeInt(childHeight)
        }

        constructor(superState: Parcel) : super(superState)

        constructor(parcelable: Parcelable?) : super(parcelable)

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = object : Parcelable.Creator<SaveState> {

                override fun createFromParcel(source: Parcel): SaveState {
                    val state = SaveState(source)
                    state.maxExpandedY = Float.NaN
                    state.minCollapsedY = Float.NaN
                    state.maxCollapsedY = Float.NaN
                    state.currentMinY = Float.NaN
                    state.currentMaxY = Float.NaN
                    state.currentY = Float.NaN
                    // Fields are read in the same order writeToParcel writes them, after the
                    // parent state that the SaveState(Parcel) constructor consumes.
                    state.maxExpandedY = source.readFloat()
                    state.minCollapsedY = source.readFloat()
                    state.maxCollapsedY = source.readFloat()
                    state.currentMinY = source.readFloat()
                    state.currentMaxY = source.readFloat()
                    state.currentY = source.readFloat()
                    state.state = source.readInt()
                    state.childHeight = source.readInt()
                    state.fromParcel = true
                    return state
                }

                override fun newArray(size: Int): Array<SaveState?> = arrayOfNulls(size)
            }
        }
    }

    // Leaves room above the first item for the search bar.
    class TopOffsetDecoration(private val child: View) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            if (parent.getChildAdapterPosition(view) == 0) {
                // The child's height is read on each layout, so the gap follows the child's size
                // and is 0 until the child has been laid out.
                outRect.set(0, child.height, 0, 0)
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    inner class ScrollListener(private val child: View) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The list counts as expanded only when its vertical scroll offset is exactly 0; any
            // other offset collapses it.
            val newState =
                if (recyclerView.computeVerticalScrollOffset() == 0) {
                    STATE_EXPANDED
                } else {
                    STATE_COLLAPSED
                }
            if (newState != state) {
                state = newState
                when (newState) {
                    STATE_EXPANDED -> currentMaxY = maxExpandedY
                    STATE_COLLAPSED -> currentMaxY = maxCollapsedY
                }
            }
            val currentY = child.y
            // The child moves opposite to dy and is clamped to the current bounds. For example,
            // with limits -6 and 200 and the child at 200, scrolling down by 30 leaves the top, so
            // currentMaxY drops to 50 and the child lands at 50. A second scroll of 30 takes it to
            // 20, and further scrolling stops at -6.
            val newY = max(currentMinY, min(currentMaxY, currentY - dy))
            updateY(child, newY)
        }
    }

    interface OnVisibilityChangeListener
}
