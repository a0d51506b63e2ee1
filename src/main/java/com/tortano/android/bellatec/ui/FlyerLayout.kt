/*
 * Lays out RecyclerView items as pages of grid blocks and scrolls them along one axis. On a
 * structural layout pass, onLayoutChildren asks the Delegate for each page's grid, block indexes
 * and spans. From these it computes one frame per adapter position in unscrolled content
 * coordinates, and caches block frames by position, footer frames by page, and the union of
 * everything as contentBounds. Only items whose cached frame meets the visible window, widened by
 * V on each side, get views, and each frame is shifted by scrollX or scrollY when it is laid out.
 * Scroll calls move the attached children, reattach or create views now inside the window, recycle
 * the rest, then update the scroll field and report it to the Delegate.
 */
package com.tortano.android.bellatec.ui

import android.content.res.Resources
import android.graphics.PointF
import android.graphics.Rect
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.core.util.keyIterator
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.FLog
import com.tortano.android.bellatec.Grid
import com.tortano.android.bellatec.GridIndex
import com.tortano.android.bellatec.GridSpan

private const val TAG = "FlyerLayout"

// Extra pixels around the visible area that are laid out in advance
private const val V = 300

/**
 * Simple grid based layout manager for [RecyclerView].
 */

@Instrumented
class FlyerLayout(
    private val orientation: Int, private val delegate: Delegate,
) : RecyclerView.LayoutManager() {

    /**
     * Block frames keyed by the adapter position from Delegate.getBlockPosition, filled by the
     * prepareCells methods and cleared only when onLayoutChildren rebuilds; a position reported
     * twice keeps the later frame.
     */
    private var cachedAttributes: MutableMap<Int, LayoutAttributes> = HashMap()
    /**
     * Footer frames keyed by page index; the LinkedHashMap keeps page insertion order, so footers
     * come back from attributesForWindow in page order.
     */
    private var cachedFooterAttributes: MutableMap<Int, LayoutAttributes> = LinkedHashMap()

    /**
     * Maximum content bounds
     */
    private var contentBounds = Rect()

    private var lastSpannedIndex = GridIndex(0, 0)
    var isFlyerFiltered = false
    /**
     * Used only to offset the attached children along the scrolling axis during a scroll step.
     */
    private val primaryOrientation: OrientationHelper
    /**
     * Only compared with childCount to log changes in the number of children.
     */
    private var oldChildCount = 0
    /**
     * Content offset of the viewport's left (scrollX) or top (scrollY) edge; subtracting it from a
     * cached frame gives the on-screen position, and only the field for the constructor's
     * orientation ever changes.
     */
    private var scrollX = 0
    private var scrollY = 0

    /**
     * Fixed height given to collapsed legal blocks in the vertical layout.
     */
    private val collapsedLegalHeightPx: Double

    init {
        FLog.d(
            TAG,
            "Passed in orientation is vertical? " + (orientation == VERTICAL)
        )
        // 1 means vertical, 0 means horizontal, if orientation is other than 0 or 1 the app will crash.
        primaryOrientation = OrientationHelper.createOrientationHelper(this, orientation)

        // Converts 40dp with the system display metrics rather than the view's own context, e.g. a
        // density of 3.0 gives 120.0 px.
        collapsedLegalHeightPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40F, Resources.getSystem().displayMetrics
        ).toDouble()
    }

    /**
     * Linearly scans both caches for frames that intersect the window and returns footers before
     * blocks, so footers are added to the RecyclerView first.
     */
    private fun attributesForWindow(window: Rect): List<LayoutAttributes> {
        val blockAttributes = cachedAttributes.values.filter { la ->
            Rect.intersects(la.frame, window)
        }.toMutableList()

        val footerAttributes = cachedFooterAttributes.values.filter { la ->
            Rect.intersects(la.frame, window)
        }

        return footerAttributes + blockAttributes
    }

    /**
     * Only the axis chosen at construction reports as scrollable, so RecyclerView routes drags
     * only to the matching scroll method.
     */
    override fun canScrollHorizontally(): Boolean {
        return orientation == HORIZONTAL
    }

    /**
     * Return true if the current layout supports scrolling along the vertical (Y) axis
     */

    override fun canScrollVertically(): Boolean {
        return orientation == VERTICAL
    }

    /**
     * Full-width, wrap-content params; layoutDecorated later sets each child's bounds from its
     * cached frame whatever the measured size.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Rebuilds all children for the current scroll without touching the caches: it scraps every
     * attached view, fetches a view per cached frame in the window, and places it at the frame
     * minus the scroll on the scrolling axis.
     */
    private fun fillVisibleArea(recycler: RecyclerView.Recycler) {
        val window = visibleWindow()
        val attributes = attributesForWindow(window)

        // Scrapping first lets getViewForPosition hand back the same views for positions that are
        // still visible.
        detachAndScrapAttachedViews(recycler)

        for (layoutAttributes in attributes) {
            val v = recycler.getViewForPosition(layoutAttributes.position)
            addView(v)

            measureChildWithMargins(v, 0, 0)

            if (orientation == VERTICAL) {
                layoutDecorated(
                    v,
                    layoutAttributes.frame.left,
                    layoutAttributes.frame.top - scrollY,
                    layoutAttributes.frame.right,
                    layoutAttributes.frame.bottom - scrollY
                )
            } else if (orientation == HORIZONTAL) {
                layoutDecorated(
                    v,
                    layoutAttributes.frame.left - scrollX,
                    layoutAttributes.frame.top,
                    layoutAttributes.frame.right - scrollX,
                    layoutAttributes.frame.bottom
                )
            }
        }
    }

    /**
     * Returns the first page whose lowest (or rightmost) cached block edge lies more than 1000 px
     * past the scroll offset. E.g. with page 0's deepest block bottom at 2400, scrollY 1300 gives
     * 1300 < 1400 and returns page 0, while scrollY 1500 moves on to page 1. Footers are not
     * considered, pages with no cached blocks are skipped, and 0 is returned when no page
     * qualifies.
     */
    fun getCurrentPage(): Int {
        val offset = scrollOffset

        for (page in 0 until delegate.numberOfPages()) {
            // The page's position range is recomputed for every cache entry tested.
            val currentPageCells = cachedAttributes.filter { entry ->
                val pagePositions = getPagePositions(page)
                (pagePositions.first <= entry.key && entry.key <= pagePositions.last)
            }

            if (currentPageCells.isEmpty()) {
                continue
            }

            val layoutAttributes = currentPageCells.values.maxByOrNull {
                if (orientation == VERTICAL) {
                    it.frame.bottom
                } else {
                    it.frame.right
                }
            }

            layoutAttributes?.let { la ->
                val maxContentEdge = if (orientation == VERTICAL) {
                    la.frame.bottom
                } else {
                    la.frame.right
                }

                val offscreenThreshold = 1000

                if ((orientation == VERTICAL && offset.y < (maxContentEdge - offscreenThreshold)) || (orientation == HORIZONTAL && offset.x < (maxContentEdge - offscreenThreshold))) {
                    return page
                }
            }
        }

        return 0
    }

    /**
     * Runs from block 0's adapter position up to, but not including, the position reported for the
     * index equal to the block count (the footer's position in prepareCells); a page's block
     * positions are taken as contiguous and increasing.
     */
    private fun getPagePositions(page: Int) =
        delegate.getBlockPosition(page, 0) until
            delegate.getBlockPosition(page, delegate.numberOfBlocksInPage(page))

    /**
     * Get current scroll offset.
     */
    private val scrollOffset: PointF
        get() = if (orientation == VERTICAL) {
            // Only the component on the scrolling axis is non-zero.
            PointF(0f, scrollY.toFloat())
        } else {
            PointF(scrollX.toFloat(), 0f)
        }

    /**
     * This method is used to re-calculate all the dimensions of cells and blocks according to the grid.
     *
     * @param page The index of the current page.
     */
    private fun prepareCellsHorizontal(
        page: Int,
        bounds: Rect = Rect( /* left = */0,  /* top = */0,  /* right = */0,  /* bottom = */0)
    ): Rect {
        val grid = delegate.gridForPage(page)
        // E.g. height 1200 with 4 rows gives cellHeight 300, then 3 columns at aspectRatio 1.5
        // give cellWidth 600; a maxHeightForFooter of 200 shrinks each row to 300 - 200 / 4 = 250.
        val cellHeight = height / grid.rows
        val cellWidth = (cellHeight * grid.columns / grid.aspectRatio).toInt()
        // Shrink each row so that the footer fits below the page
        val rowHeight = cellHeight - delegate.maxHeightForFooter(cellWidth) / grid.rows

        lastSpannedIndex = GridIndex(row = 0, column = 0)

        val blocks = delegate.numberOfBlocksInPage(page)

        // contentBounds now refers to the same Rect as bounds, so every union below grows
        // contentBounds directly.
        contentBounds = bounds

        // The initial X for this page
        val sectionStartX = contentBounds.right
        FLog.d(TAG, "sectionStartX: $sectionStartX")

        // Union of this page's blocks only; Rect.union replaces an empty rect with the first frame
        // it is given.
        val pageCellFrame = Rect( /* left = */0,  /* top = */0,  /* right = */0,  /* bottom = */0)

        // X positions and widths use rowHeight / aspectRatio per column. E.g. rowHeight 250,
        // aspectRatio 1.5 and a block at row 1, column 2 spanning 1 column and 2 rows gives
        // offsetX start + 333.3 and width 166.7, so the frame is (start+333, 250, start+500, 750),
        // with each edge truncated by toInt.
        for (newIndex in 0 until blocks) {
            val span = delegate.spanForBlockAt(page, newIndex)
            val width = (span.spannedColumns * rowHeight / grid.aspectRatio)
            val height = span.spannedRows * rowHeight

            // Calculate the offsetX & offsetY (this is the location on the view from where the cell should be made)
            val index = delegate.indexForBlockAt(page, newIndex)
            val offsetX = sectionStartX + (index.column * rowHeight / grid.aspectRatio)
            val offsetY = index.row * rowHeight

            val cellFrame = Rect(
                /* left = */offsetX.toInt(),
                /* top = */offsetY,
                /* right = */(offsetX + width).toInt(),
                /* bottom = */offsetY + height
            )

            // Frames are cached under the block's adapter position, not its index within the page.
            val position = delegate.getBlockPosition(page, newIndex)
            FLog.d(TAG, "caching attribute for position $position")
            cachedAttributes[position] = LayoutAttributes(
                position, cellFrame, width.toDouble(), height.toDouble()
            )

            FLog.d(
                TAG,
                "position=" + position + " newIndex=" + index + " span=" + span
            )
            FLog.d(
                TAG,
                "rect=" + cellFrame + " x=" + offsetX + " y=" + offsetY + " w=" + width + " h=" + height
            )
            FLog.d(
                TAG, "pageStart=" + sectionStartX + " aspectRatio=" + grid.aspectRatio
            )

            // pageCellFrame is later used to place the footer, while bounds grows the overall
            // content extent.
            pageCellFrame.union(cellFrame)
            bounds.union(cellFrame)
        }

        // after blocks are set
        delegate.blockSize(cachedAttributes)

        // Footer width follows this page's block span; a height of zero or less caches no footer.
        val footerHeight = delegate.heightForFooter(page, pageCellFrame.width())

        if (footerHeight > 0.0) {
            // Placed under the page's blocks with a 10 px gap, measured from y 0 with the block
            // height, e.g. blocks spanning y 0..750 put the footer at 760..760+footerHeight.
            val footerFrame = Rect(
                pageCellFrame.left,
                pageCellFrame.height() + 10,
                pageCellFrame.right,
                pageCellFrame.height() + 10 + footerHeight
            )
            // The position just past the page's last block is the footer's adapter position.
            val footerIndex = delegate.getBlockPosition(page, blocks)

            FLog.d(
                TAG,
                "caching footer attribute for position $footerIndex; cell - $footerFrame"
            )

            // width here is the RecyclerView's width, because the loop's local width is out of
            // scope.
            cachedFooterAttributes[page] = LayoutAttributes(
                footerIndex,
                footerFrame,
                width.toDouble(),
                footerHeight.toDouble()
            )

            bounds.union(footerFrame)
        }

        FLog.d(TAG, "bounds: $bounds")

        return bounds
    }

    /**
     * This method is used to re-calculate all the dimensions of cells and blocks according to the grid.
     *
     * @param page The index of the current page.
     */
    private fun prepareCellsVertical(
        page: Int, bounds: Rect = Rect(0, 0, 0, 0)
    ): Rect {
        val grid = delegate.gridForPage(page)

        lastSpannedIndex = GridIndex(0, 0)

        val blocks = delegate.numberOfBlocksInPage(page)

        // Each column is width / columns wide and each row cellWidth * aspectRatio tall, e.g. 1080
        // px with 2 columns at aspectRatio 1.25 gives 540 px columns and 675 px rows.
        val cellWidth = width.toDouble() / grid.columns

        // The initial Y for this page
        val sectionStartY = bounds.bottom

        // position is the block index within the page; cellId is its adapter position.
        for (position in 0 until blocks) {
            val span = delegate.spanForBlockAt(page, position)
            val cellId = delegate.getBlockPosition(page, position)

            // Legal blocks that the delegate reports as not expanded get collapsedLegalHeightPx
            // instead of a span-based height; the y offsets of all rows are still computed from
            // the full row height.
            val isLegal = delegate.isLegalPage(cellId)

            val width = cellWidth * span.spannedColumns
            val height = if (isLegal && !delegate.isLegalExpanded(cellId)) collapsedLegalHeightPx
            else cellWidth * span.spannedRows * grid.aspectRatio

            // Calculate the offsetX & offsetY (this is the location on the view from where the cell should be made)
            val index = delegate.indexForBlockAt(page, position)
            // E.g. with the numbers above, a 1x1 block at row 2, column 1 gets the frame (540,
            // start+1350, 1080, start+2025).
            val offsetX = index.column * cellWidth
            val offsetY = sectionStartY + index.row * cellWidth * grid.aspectRatio
            val cellFrame = Rect(
                offsetX.toInt(),
                offsetY.toInt(),
                (offsetX + width).toInt(),
                (offsetY + height).toInt()
            )

            FLog.d(
                TAG,
                "caching attribute for position " + cellId
            )

            cachedAttributes[cellId] = LayoutAttributes(
                cellId, cellFrame, width, height
            )

            var dbgStr =
                "position=" + cellId + " newIndex=" + index + " span=" + span + " rect=" + cellFrame
            dbgStr += "    x=" + offsetX + "    y=" + offsetY + "    w=" + width + "     h=" + height
            dbgStr += "      pageStart=" + sectionStartY
            dbgStr += " aspectRatio=" + grid.aspectRatio
            FLog.d(dbgStr)

            // bounds is the caller's contentBounds, so the next page's sectionStartY becomes this
            // page's bottom, footer included.
            bounds.union(cellFrame)
        }

        // after blocks are set
        delegate.blockSize(cachedAttributes)

        // The footer always spans the RecyclerView's full width.
        val footerHeight = delegate.heightForFooter(page, width)

        if (footerHeight > 0.0) {
            // Sits directly below everything laid out so far, with no gap.
            val cellFrame = Rect(
                0,
                bounds.bottom,
                width,
                bounds.bottom + footerHeight
            )
            val position = delegate.getBlockPosition(page, blocks)

            FLog.d(
                TAG, "caching footer attribute for position $position; cell - $cellFrame"
            )
            cachedFooterAttributes[page] = LayoutAttributes(
                position,
                cellFrame,
                width.toDouble(),
                footerHeight.toDouble()
            )

            bounds.union(cellFrame)
        }

        FLog.d(TAG, "bounds: $bounds")

        return bounds
    }

    /**
     * Scrolls the specified number of delta pixels in the current primaryOrientation of the
     * layout, recycling the view resources that haven't been recently scrolled to.
     *
     * @param dt         the change; > 0 = down < 0 = up.
     */

    private fun scrollBy(dt: Int, recycler: RecyclerView.Recycler?): Int {
        // Returns 0 when there is no movement or no views; the caller adds the result to scrollY,
        // so 0 leaves the scroll unchanged.
        if (dt == 0 || childCount == 0) return 0

        // Scroll upto the top of the view
        if (dt < 0) {
            // A step that would pass contentBounds is refused whole rather than clamped: at
            // scrollY 10 with a top of 0, dt -20 returns 0 and the content stays at 10.
            if ((scrollY + dt) < contentBounds.top) {
                FLog.d(
                    TAG,
                    "scrollBy::Going above top - dt=$dt scrolly=$scrollY cb=$contentBounds"
                )
                return 0
            }
        } else {
            // Adding height keeps the viewport's lower edge inside the content.
            if ((scrollY + dt) + height > contentBounds.bottom) {
                FLog.d(
                    TAG,
                    "scrollBy::Going below bottom - dt=$dt scrolly=$scrollY cb=$contentBounds"
                )
                return 0
            }
        }

        // Move all items by dt
        primaryOrientation.offsetChildren(-dt)

        if (oldChildCount != childCount) {
            FLog.d(
                TAG,
                "scrollBy::New child count: From: $oldChildCount to $childCount"
            )

            oldChildCount = childCount
        }

        // Cache views
        val viewCache = SparseArray<View>(childCount)

        // Maps adapter position to attached view before detaching, so views that stay in the
        // window are reattached without being rebound.
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val pos = getPosition(v!!)
            viewCache.put(pos, v)
        }

        // Add any new views
        val window = visibleWindow()
        // Every view is detached, and those still in the window are reattached below, so child
        // order follows attributesForWindow.
        for (i in 0 until viewCache.size()) {
            val v = viewCache.valueAt(i)
            detachView(v)
        }

        val attributes = attributesForWindow(window)
        for (layoutAttributes in attributes) {
            val v = viewCache[layoutAttributes.position]

            if (v == null) {
                FLog.d(
                    TAG,
                    "scrollBy::Creating new view for " + layoutAttributes.position + " with " + layoutAttributes.frame + " - window=" + window
                )

                val newView = recycler!!.getViewForPosition(layoutAttributes.position)
                addView(newView)

                measureChildWithMargins(newView, 0, 0)

                // Existing children have already moved by -dt while scrollY is not yet updated, so
                // new views subtract scrollY + dt. E.g. scrollY 500, dt 40 and frame top 900
                // places the view at 360.
                layoutDecorated(
                    newView,
                    layoutAttributes.frame.left,
                    layoutAttributes.frame.top - scrollY - dt,
                    layoutAttributes.frame.right,
                    layoutAttributes.frame.bottom - scrollY - dt
                )
            } else {
                // Removing the entry leaves only views whose frames have left the window.
                attachView(v)
                viewCache.delete(layoutAttributes.position)
            }
        }

        // Now that items have moved, detach any remaining (out of view) unused views
        // from the main view and recycle them to be re-used.
        var i = 0
        // The entries still cached here are out-of-window views, handed back to the recycler.
        val size = viewCache.size()
        while (i < size) {
            val size = viewCache.size()
            val strCellIds = viewCache.keyIterator().asSequence().toList()

            FLog.d(
                TAG,
                "scrollBy::Recycling view at $i - viewCache.size=$size - $strCellIds - Window=$window"
            )

            val removingView = viewCache.valueAt(i)
            recycler?.recycleView(removingView)
            i++
        }

        // scrollY itself is updated by scrollVerticallyBy after this returns.
        return dt
    }

    /**
     * Retrieves the visible window of the current scroll frame
     *
     * @return `Rect` of the visible scroll frame
     */
    private fun visibleWindow(): Rect {
        // E.g. scrollY 1000 and height 1800 give (0, 700, width, 3100).
        if (orientation == VERTICAL) {
            val upper = (scrollY - V)
            return Rect(0, upper, width, scrollY + height + V)
        } else {
            // Horizontal counterpart: the window is widened by V left and right over the full
            // height.
            val upper = width + scrollX + V
            return Rect(scrollX - V, 0, upper, height)
        }
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?,
        newAdapter: RecyclerView.Adapter<*>?
    ) {
        // Only views are removed here; the caches stay until a layout pass rebuilds them.
        removeAllViews()
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State?) {
        FLog.d(TAG, "onLayoutChildren")

        // && binds tighter than ||, so either item count being zero scraps the children and
        // returns without touching the caches or the scroll.
        if (state != null && state.itemCount == 0 || itemCount == 0) {
            detachAndScrapAttachedViews(recycler)
            return
        }

        // The grid is rebuilt only when there is no state or the structure changed. Any other
        // layout pass keeps the caches and re-lays out the visible cells at the current scroll.
        if (state == null || state.didStructureChange()) {
            detachAndScrapAttachedViews(recycler)
            cachedAttributes.clear()
            cachedFooterAttributes.clear()
            contentBounds = Rect()

            // Pages are processed in order, and each starts where the earlier content ended
            // (bottom when vertical, right when horizontal), so page order sets the stacking.
            val pages = 0 until delegate.numberOfPages()

            for (page in pages) {
                val bounds =
                    if (orientation == VERTICAL) prepareCellsVertical(page, contentBounds)
                    else prepareCellsHorizontal(page, contentBounds)

                // prepareCells returns the very Rect it was given, which is contentBounds; the
                // copy gives the next page a fresh Rect.
                val newBounds = Rect(contentBounds)
                newBounds.union(bounds)
                contentBounds = newBounds
            }

            // Fetch & display only Visible area
            val viewFrame = visibleWindow()

            // Views are first placed at unscrolled frames, although the window already reflects
            // the current scroll.
            for (layoutAttributes: LayoutAttributes in attributesForWindow(viewFrame)) {
                FLog.d(
                    TAG,
                    "getting view from recycler for position: " + layoutAttributes.position
                )
                FLog.d(
                    TAG,
                    "lay them out at: " + layoutAttributes.frame
                )

                val v = recycler.getViewForPosition(layoutAttributes.position)
                addView(v)

                measureChildWithMargins(v, 0, 0)

                layoutDecorated(
                    v,
                    layoutAttributes.frame.left,
                    layoutAttributes.frame.top,
                    layoutAttributes.frame.right,
                    layoutAttributes.frame.bottom
                )
            }

            // For a restored non-zero scroll, children are shifted by -scroll, then
            // fillVisibleArea scraps them and lays them out again at the scrolled positions.
            if (scrollY != 0 && orientation == VERTICAL) {
                offsetChildrenVertical(-scrollY)
                fillVisibleArea(recycler)
            } else if (scrollX != 0 && orientation == HORIZONTAL) {
                offsetChildrenHorizontal(-scrollX)
                fillVisibleArea(recycler)
            }
        } else {
            // Caches and contentBounds are kept; only the views are rebuilt at the current scroll.
            fillVisibleArea(recycler)
        }
    }

    /**
     * Stores the offset and requests layout so the next pass places views from it; the value is
     * not checked against contentBounds and the delegate is not notified.
     */
    fun restoreHorizontalScrollPosition(position: Int) {
        scrollX = position
        requestLayout()
    }

    /**
     * Vertical counterpart of restoreHorizontalScrollPosition.
     */
    fun restoreVerticalScrollPosition(position: Int) {
        scrollY = position
        requestLayout()
    }

    /**
     * Horizontal form of scrollBy written inline, except that it updates scrollX and notifies the
     * delegate itself.
     */
    override fun scrollHorizontallyBy(
        dx: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        if (dx == 0 || childCount == 0) return 0

        // Scroll upto the left of the view
        if (dx < 0) {
            // Same whole-step refusal as the vertical check, applied against the left and right
            // edges of contentBounds.
            if ((scrollX + dx) < contentBounds.left) {
                FLog.d(
                    TAG,
                    "scrollHorizontallyBy::Going past left - dt=$dx scrollx=$scrollX cb=$contentBounds"
                )
                return 0
            }
        } else {
            if ((scrollX + dx) + width > contentBounds.right) {
                FLog.d(
                    TAG,
                    "scrollHorizontallyBy::Going past right - dt=$dx scrolly=$scrollY cb=$contentBounds"
                )
                return 0
            }
        }

        // Move all items by dt
        primaryOrientation.offsetChildren(-dx)

        if (oldChildCount != childCount) {
            FLog.d(
                TAG,
                "scrollHorizontallyBy::New child count: From: $oldChildCount to $childCount"
            )

            oldChildCount = childCount
        }

        // Cache views
        val viewCache = SparseArray<View>(childCount)

        for (i in 0 until childCount) {
            val v = getChildAt(i)
            val pos = getPosition(v!!)
            viewCache.put(pos, v)
        }

        // Add any new views
        val window = visibleWindow()
        for (i in 0 until viewCache.size()) {
            val v = viewCache.valueAt(i)
            detachView(v)
        }

        val attributes = attributesForWindow(window)
        for (layoutAttributes in attributes) {
            val v = viewCache[layoutAttributes.position]

            if (v == null) {
                FLog.d(
                    TAG,
                    "scrollHorizontallyBy::Creating new view for " + layoutAttributes.position + " with " + layoutAttributes.frame + " - window=" + window
                )

                val newView = recycler!!.getViewForPosition(layoutAttributes.position)
                addView(newView)

                measureChildWithMargins(newView, 0, 0)

                // scrollX has not yet absorbed dx, so both are subtracted to match the children
                // already offset by -dx.
                layoutDecorated(
                    newView,
                    layoutAttributes.frame.left - scrollX - dx,
                    layoutAttributes.frame.top,
                    layoutAttributes.frame.right - scrollX - dx,
                    layoutAttributes.frame.bottom
                )
            } else {
                attachView(v)
                viewCache.delete(layoutAttributes.position)
            }
        }

        // Now that items have moved, detach any remaining (out of view) unused views
        // from the main view and recycle them to be re-used.
        var i = 0
        val size = viewCache.size()
        while (i < size) {
            val size = viewCache.size()
            val strCellIds = viewCache.keyIterator().asSequence().toList()

            FLog.d(
                TAG,
                "scrollHorizontallyBy::Recycling view at $i - viewCache.size=$size - $strCellIds - Window=$window"
            )

            val removingView = viewCache.valueAt(i)
            recycler?.recycleView(removingView)
            i++
        }

        // scrollX changes only after every view is placed, and the delegate receives the new
        // value.
        scrollX += dx;
        FLog.d(TAG, "scrollHorizontallyBy::scrollX is now - $scrollX")
        delegate.onHorizontalScrollChanged(scrollX)

        return dx
    }

    /**
     * Resets only the axis in use and relies on the requested layout pass; the delegate is not
     * told.
     */
    fun scrollToTop() {
        if (orientation == VERTICAL) {
            scrollY = 0;
        } else {
            scrollX = 0;
        }
        requestLayout();
    }

    /**
     * Called when the LayoutManager should scroll the content vertically by dy pixels.
     *
     * @param dy the amount of pixels to scroll by.
     */

    override fun scrollVerticallyBy(
        dy: Int,
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State?
    ): Int {
        // scrollBy leaves scrollY alone, so the result is added here, and the delegate is called
        // even when the step was refused with 0.
        val dt = scrollBy(dy, recycler)
        scrollY += dt
        delegate.onVerticalScrollChanged(scrollY)
        return dt
    }

    /**
     * Returning false keeps RecyclerView from running a predictive pre-layout pass, which
     * onLayoutChildren does not distinguish.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    /**
     * Supplies the grid data of the pages and receives scroll position changes
     */
    interface Delegate {
        /**
         * Row and column of the block's top-left cell in the page grid, scaled by row height and
         * column width into offsets.
         */
        fun indexForBlockAt(page: Int, position: Int): GridIndex

        /**
         * Rows and columns the block covers, multiplied into its frame size.
         */
        fun spanForBlockAt(page: Int, position: Int): GridSpan

        /**
         * Adapter position of a block; called with an index equal to the block count to get the
         * footer's position.
         */
        fun getBlockPosition(page: Int, position: Int): Int

        fun numberOfBlocksInPage(page: Int): Int

        fun numberOfPages(): Int

        /**
         * Supplies rows, columns and aspectRatio for sizing that page's cells.
         */
        fun gridForPage(page: Int): Grid

        /**
         * Receives the new scrollX after each horizontal step.
         */
        fun onHorizontalScrollChanged(scrollX: Int)

        /**
         * Receives scrollY after every vertical scroll call, whether or not it moved.
         */
        fun onVerticalScrollChanged(scrollY: Int)

        /**
         * Called after each page with the whole block cache, earlier pages included.
         */
        fun blockSize(attributes: Map<Int, LayoutAttributes>)

        /**
         * A result of zero or less means that page has no footer.
         */
        fun heightForFooter(page: Int, withWidth: Int): Int

        /**
         * Used only by the horizontal layout; the result is spread evenly across the page's rows.
         */
        fun maxHeightForFooter(widthOfPage: Int): Int

        /**
         * Used only by the vertical layout, together with isLegalExpanded, to pick the collapsed
         * height.
         */
        fun isLegalPage(position: Int): Boolean

        fun isLegalExpanded(position: Int): Boolean
    }

    /**
     * frame is in content coordinates without scroll; cellWidth and cellHeight hold the unrounded
     * sizes, which for footers are the layout width and the footer height.
     */
    @Instrumented
    data class LayoutAttributes(
        val position: Int, val frame: Rect, val cellWidth: Double, val cellHeight: Double
    )

    /**
     * Adds nothing to RecyclerView.LayoutParams beyond these two constructors.
     */
    @Instrumented
    class LayoutParams : RecyclerView.LayoutParams {
        constructor(width: Int, height: Int) : super(width, height)

        constructor(source: ViewGroup.MarginLayoutParams) : super(source)
    }

    /**
     * Aliases of RecyclerView's orientation constants, against which the orientation passed in is
     * compared.
     */
    @Instrumented
    companion object {
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
    }
}
