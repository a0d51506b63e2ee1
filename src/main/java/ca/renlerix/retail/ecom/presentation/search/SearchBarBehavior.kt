/*
 * Places a view in a CoordinatorLayout under an AppBarLayout and slides it up and down as a
 * RecyclerView scrolls, partly hiding it under the app bar. The app bar path of setUp computes the
 * Y limits once, guarded by isConfigured, and every later app bar change moves the child to the
 * bar's bottom edge. The RecyclerView path attaches a scroll listener, which moves the child by
 * each scroll delta within those limits, and an item decoration that pushes the first item below
 * the child. Every move goes through updateY, which records currentY and recomputes visibility.
 * Limits, state and position are kept in SaveState across saves and restores.
 */
package ca.renlerix.retail.ecom.presentation.search

import android.content.Context
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.retail.ecom.R
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.max
import kotlin.math.min
import theme.attrs.ThemeAttrs

/**
 * Kept from shrinking so CoordinatorLayout can build it by reflection, for example through the
 * context-and-attributes constructor when the behavior is named in a layout.
 */
@Keep
class SearchBarBehavior : CoordinatorLayout.Behavior<View> {

    @Keep
    constructor() : super() {
        // Zero means no id was given, so only a dependency that is itself a RecyclerView drives
        // the child.
        recyclerViewId = 0
    }

    @Keep
    constructor(recyclerViewId: Int) : super() {
        this.recyclerViewId = recyclerViewId
    }

    @Keep
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val attributes = context.obtainStyledAttributes(attrs, ThemeAttrs.toolbarAttrs, 0, 0)

        // Reads a resource id from the first attribute of ThemeAttrs.toolbarAttrs, defaulting to
        // 0; recycling in finally returns the TypedArray even if the read throws.
        recyclerViewId = try {
            attributes.getResourceId(0, 0)
        } finally {
            attributes.recycle()
        }
    }

    private val recyclerViewId: Int
    private var isConfigured = false
    private var isVisible = false
    private var onVisibilityChangeListener: OnVisibilityChangeListener? = null

    /**
     * NaN until setUp or a restore fills them; all Y values are in the parent's coordinates, like
     * child.y.
     */
    private var maxExpandedY = Float.NaN
    private var minCollapsedY = Float.NaN
    private var maxCollapsedY = Float.NaN

    private var currentMinY = Float.NaN
    private var currentMaxY = Float.NaN
    private var currentY = Float.NaN
    private var state = STATE_EXPANDED
    private var childHeight = 0

    private fun checkVisibility(newY: Float) {
        // Example: with minCollapsedY -10 and maxCollapsedY 50, newY 5 gives 15 / 60 = 0.25 and
        // the child counts as visible, while newY 0 gives about 0.17 and it does not.
        val childAnimationProgress = (newY - minCollapsedY) / (maxCollapsedY - minCollapsedY)
        updateVisibility(childAnimationProgress >= 0.25)
    }

    private fun setUp(child: View, appBarLayout: AppBarLayout) {
        if (isConfigured) return

        // The bar's bottom edge when fully expanded.
        maxExpandedY = appBarLayout.y + appBarLayout.height
        // The bar's bottom edge after it scrolls away its whole totalScrollRange.
        maxCollapsedY = maxExpandedY - appBarLayout.totalScrollRange
        // The child sitting completely above the collapsed bar's bottom edge.
        minCollapsedY = maxCollapsedY - child.height
        currentMinY = minCollapsedY
        currentMaxY = maxExpandedY

        isConfigured = true

        // The child starts just below the expanded bar; these limits are read only once, so later
        // changes to the bar's height do not move them.
        updateY(child, currentMaxY)
    }

    private fun updateVisibility(newIsVisible: Boolean) {
        if (isVisible != newIsVisible) {
            isVisible = newIsVisible
        }
    }

    private fun updateY(child: View, newValue: Float) {
        currentY = newValue
        child.y = newValue

        checkVisibility(newValue)
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return if (dependency is AppBarLayout) {
            true
        } else if (recyclerViewId == 0 && dependency is RecyclerView) {
            true
        } else {
            // findViewById also matches the dependency itself, so either the RecyclerView or a
            // view that contains it qualifies.
            recyclerViewId != 0 && dependency.findViewById<View>(recyclerViewId) is RecyclerView
        }
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            setUp(child, dependency)
            // Each app bar change snaps the child to the bar's bottom without clamping, replacing
            // whatever position scrolling gave it.
            updateY(child, dependency.y + dependency.height)
        } else if ((recyclerViewId == 0 && dependency is RecyclerView) || (recyclerViewId != 0 && dependency.findViewById<View>(
                recyclerViewId) != null)) {
            val view = if (recyclerViewId == 0) {
                dependency as RecyclerView
            } else {
                // The cast relies on layoutDependsOn having accepted only dependencies whose view
                // with this id is a RecyclerView.
                dependency.findViewById<View>(recyclerViewId)!! as RecyclerView
            }
            setUp(child, view)
        }

        return false
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: View, state: Parcelable) {
        if (state !is SaveState) {
            super.onRestoreInstanceState(parent, child, state)
            return
        }
        val saveState = state
        super.onRestoreInstanceState(parent, child, saveState.superState)
        currentMaxY = saveState.currentMaxY
        currentMinY = saveState.currentMinY
        minCollapsedY = saveState.minCollapsedY
        maxCollapsedY = saveState.maxCollapsedY
        maxExpandedY = saveState.maxExpandedY
        this.state = saveState.state
        currentY = saveState.currentY
        childHeight = saveState.childHeight
        // Marking the behavior configured stops a later app bar setUp from overwriting the
        // restored limits.
        isConfigured = true
        when (this.state) {
            STATE_EXPANDED -> Unit
            // A state built from a parcel puts the child at maxCollapsedY; the flag is cleared so
            // that a later restore of the same object uses currentY.
            STATE_COLLAPSED -> if (saveState.fromParcel) {
                saveState.fromParcel = false
                // Posted so the move runs after the current message instead of during the restore
                // call.
                child.post { updateY(child, saveState.maxCollapsedY) }
            } else {
                child.post { updateY(child, saveState.currentY) }
            }
            else -> state
        }
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: View): Parcelable? {
        val superState = super.onSaveInstanceState(parent, child)

        // Before setUp there are no limits to keep, and a restore of the plain super state takes
        // the super path.
        if (!isConfigured) {
            return superState
        }

        return SaveState(superState).also {
            it.maxExpandedY = maxExpandedY
            it.minCollapsedY = minCollapsedY
            it.maxCollapsedY = maxCollapsedY
            it.currentMaxY = currentMaxY
            it.currentMinY = currentMinY
            it.state = state
            it.currentY = currentY
            it.childHeight = childHeight
        }
    }

    fun setOnVisibilityChangeListener(onVisibilityChangeListener: OnVisibilityChangeListener) {

    }

    /**
     * Computes no limits; the scroll listener clamps with values from the app bar setUp or from a
     * restore.
     */
    private fun setUp(child: View, recyclerView: RecyclerView) {
        // The tags keep the listener and decoration from being added more than once
        if (recyclerView.getTag(R.id.child_scroll_listener) as RecyclerView.OnScrollListener? == null) {
            ChildScrollListener(child).apply {
                recyclerView.addOnScrollListener(this)
                recyclerView.setTag(R.id.child_scroll_listener, this)
            }
        }
        if (recyclerView.getTag(R.id.child_item_decoration) as RecyclerView.ItemDecoration? == null) {
            ChildItemDecoration(child).apply {
                recyclerView.addItemDecoration(this)
                recyclerView.setTag(R.id.child_item_decoration, this)
            }
        }
    }

    interface OnVisibilityChangeListener

    /**
     * writeToParcel and createFromParcel must handle the same fields in the same order; fromParcel
     * is never written and is set only when reading.
     */
    class SaveState : View.BaseSavedState {
        var maxExpandedY = Float.NaN
        var minCollapsedY = Float.NaN
        var maxCollapsedY = Float.NaN
        var currentMinY = Float.NaN
        var currentMaxY = Float.NaN
        var currentY = Float.NaN
        var state = 0
        var childHeight = 0
        var fromParcel = false

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SaveState> = object : Parcelable.Creator<SaveState> {
                override fun createFromParcel(source: Parcel): SaveState {
                    return SaveState(source).apply {
                        maxExpandedY = Float.NaN
                        minCollapsedY = Float.NaN
                        maxCollapsedY = Float.NaN
                        currentMinY = Float.NaN
                        currentMaxY = Float.NaN
                        currentY = Float.NaN
                        // Reads in exactly the order writeToParcel writes.
                        maxExpandedY = source.readFloat()
                        minCollapsedY = source.readFloat()
                        maxCollapsedY = source.readFloat()
                        currentMinY = source.readFloat()
                        currentMaxY = source.readFloat()
                        currentY = source.readFloat()
                        state = source.readInt()
                        childHeight = source.readInt()
                        fromParcel = true
                    }
                }

                override fun newArray(size: Int): Array<SaveState?> {
                    return arrayOfNulls(size)
                }
            }
        }

        constructor(parcel: Parcel) : super(parcel)

        constructor(parcelable: Parcelable?) : super(parcelable)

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
    }

    /**
     * Inner, so scrolling changes the behavior's shared state, currentMaxY and child position.
     */
    inner class ChildScrollListener(private val child: View) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val verticalScrollOffset = recyclerView.computeVerticalScrollOffset()

            // An offset of 0 means the list is at its top.
            val newState = if (verticalScrollOffset == 0) {
                STATE_EXPANDED
            } else {
                STATE_COLLAPSED
            }

            // At the top the child may move down to maxExpandedY; once the list has scrolled, it
            // can go no lower than maxCollapsedY.
            if (newState != state) {
                state = newState

                when (newState) {
                    STATE_EXPANDED -> {
                        currentMaxY = maxExpandedY
                    }
                    STATE_COLLAPSED -> {
                        currentMaxY = maxCollapsedY
                    }
                }
            }

            if (dy != 0) {
                // The child moves against the scroll, and currentMinY bounds it from above: with
                // limits -10 and 50, child.y 50 and dy 30 give 20, while dy -100 gives 150, which
                // is clamped to 50.
                val y = child.y - dy

                updateY(child, max(currentMinY, min(currentMaxY, y)))
            }
        }
    }

    /**
     * Adds a top offset equal to the child's current height above adapter position 0, so the first
     * item starts below the child; other items get the default offsets.
     */
    class ChildItemDecoration(private val child: View) : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition: Int = parent.getChildAdapterPosition(view)

            if (itemPosition == 0) {
                outRect.set(0, child.height, 0, 0)
            } else {
                super.getItemOffsets(outRect, view, parent, state)
            }
        }
    }

    companion object {

        private const val STATE_EXPANDED = 0
        private const val STATE_COLLAPSED = 1
    }
}
