/*
 * FlyerView hosts a publication's flyer: it inflates flyer_list, fills its Compose slots
 * (masthead, search bar, page indicator, centre video, loading and no-results) and drives a
 * FlyerRecyclerView. setActivePublication shows the publication, or the no-results slot when it is
 * null. setUpFlyers flattens every page into one list of blocks, each page's footer after its
 * blocks, and builds a FlyerAdapter over that list and a FlyerLayout whose delegate answers grid,
 * span and footer-height questions from the shared pages field. A scroll listener reports
 * direction changes and page changes to the host Delegate. updateFlyerData later swaps the data
 * inside the existing adapter, so the list only changes after setUpFlyers has created the adapter
 * and layout.
 */
package com.tortano.android.bellatec.ui.xml

import android.content.Context
import android.content.res.Resources
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortano.android.bellatec.FLog
import com.tortano.android.bellatec.Grid
import com.tortano.android.bellatec.GridIndex
import com.tortano.android.bellatec.GridSpan
import com.tortano.android.bellatec.Language
import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.hasFilters
import com.tortano.android.bellatec.ui.FlyerAdapter
import com.tortano.android.bellatec.ui.FlyerLayout
import com.tortano.android.bellatec.ui.FlyerRecyclerView
import com.tortano.android.bellatec.ui.search.Masthead
import com.tortano.android.bellatec.ui.search.SearchBar
import com.tortano.android.bellatec.ui.search.LoadingIndicator
import com.tortano.android.bellatec.ui.search.NoSearchResults
import com.tortano.android.bellatec.ui.PageIndicator
import com.tortano.android.bellatec.ui.CenterVideoView
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import java.time.LocalDate

/**
 * A ConstraintLayout with the standard view constructors, so it can be inflated from XML or built
 * in code.
 */
class FlyerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * In vertical mode DOWN and UP follow dy beyond ±20 px while dragging. Horizontal mode reuses
     * the same values for dx, so DOWN means a drag toward larger dx. NONE is reported when
     * scrolling goes idle or the movement is below the threshold.
     */
    enum class ScrollDirection{
        UP,
        DOWN,
        NONE
    }

    /**
     * Host callbacks. flyerView(Int) fires when the visible page changes,
     * flyerView(ScrollDirection) fires when the drag direction changes, and the restore methods
     * receive scroll offsets forwarded from FlyerLayout.
     */
    interface Delegate {
        suspend fun setActivePublication(publication: Publication, orientation: Orientation)
        fun flyerView(pageDidChangeTo: Int)
        fun flyerView(scrollDirection: ScrollDirection)
        fun restoreHorizontalScrollPosition(position: Int)
        fun restoreVerticalScrollPosition(position: Int)
    }

    /**
     * Fixed at construction: vertical on phones, horizontal when is_tablet is true. The adapter,
     * the layout, the footer measurement and the scroll listener all branch on it.
     */
    private val orientation: Int

    var pub: Publication? = null
    /**
     * The last page reported to the delegate; onScrolled compares against it so the callback fires
     * only on a change.
     */
    var currentPage: Int = 0
    var scrollDirection: ScrollDirection = ScrollDirection.NONE
    /**
     * Shared by setUpFlyers, the FlyerLayout delegate object and updateFlyerData. The delegate
     * reads it on each call, so replacing it in updateFlyerData changes the layout's answers
     * without a new delegate.
     */
    private var pages: List<Publication.Page>? = null
    /**
     * Created only in setUpFlyers and null before that, which makes updateFlyerData leave the list
     * contents alone.
     */
    private var flyerAdapter: FlyerAdapter? = null
    /**
     * Kept so a repeated setUpFlyers can remove the previous listener before adding a new one.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null

    var delegate: Delegate? = null

    init {
        // Must run before any findViewById call below, since every child view comes from this
        // layout.
        inflate(context, R.layout.flyer_list, this)

        this.orientation =
            if (!(context.resources.getBoolean(R.bool.is_tablet))) {
                LinearLayoutManager.VERTICAL
            } else {
                LinearLayoutManager.HORIZONTAL
            }
    }

    /**
     * Maps a flat adapter index to (page, index within page), where each page takes blocks.size
     * slots plus one if it has a footer. Example: page 0 with 3 blocks and a footer takes slots
     * 0–3, so flat 5 gives (1, 1) and flat 3 gives (0, 3), the footer slot. Returns null past the
     * end or when pages is null.
     */
    private fun getPageAndBlockIndex(flatIndex: Int): Pair<Int, Int>? {
        var runningIndex = 0
        pages?.forEachIndexed { pageIndex, page ->
            val blockCount = page.content.blocks.size + if (page.footer != null) 1 else 0
            if (flatIndex < runningIndex + blockCount) {
                return pageIndex to (flatIndex - runningIndex)
            }
            runningIndex += blockCount
        }
        return null
    }

    /**
     * Falls back to today's date for both ends and English when the publication or its attributes
     * are absent.
     */
    private fun setUpMasthead(it: Publication?) {
        val masthead = findViewById<ComposeView>(R.id.masthead_view)
        // Keeps the composition alive until the view tree's lifecycle owner is destroyed, not
        // merely until the view detaches.
        masthead.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        masthead.setContent {
            BellaTecTheme {
                Masthead(
                    startDate = it?.attributes?.startDate ?: LocalDate.now(),
                    endDate = it?.attributes?.endDate ?: LocalDate.now(),
                    language = it?.attributes?.language ?: Language.ENGLISH,
                )
            }
        }
    }

    private fun setUpSearchBar() {
        val searchBar = findViewById<ComposeView>(R.id.search_bar_view)
        searchBar.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        searchBar.setContent {
            SearchBar()
        }
    }

    private fun setUpPageIndicator() {
        val pageIndicator = findViewById<ComposeView>(R.id.page_indicator)
        pageIndicator.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        pageIndicator.setContent {
            PageIndicator()
        }
    }

    private fun setUpCenterVideo() {
        val video = findViewById<ComposeView>(R.id.center_video_view)
        video.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        video.setContent {
            CenterVideoView()
        }
    }

    /**
     * A non-null publication gets a fresh adapter, layout and scroll listener each call. A null
     * one hides the list and shows NoSearchResults.
     */
    private fun setUpFlyers(it: Publication?, savedPageIndex: Int, event: (com.tortano.android.bellatec.ui.Event) -> Unit) {
        pub = it
        if (it != null) {
            findViewById<ComposeView>(R.id.no_result_view).visibility = GONE
            findViewById<FlyerRecyclerView>(R.id.rv_flyer_list).visibility = VISIBLE
            // The flattened order, each page's blocks followed by its footer, must match
            // getBlockPosition and getPageAndBlockIndex, which count the footer as one extra slot
            // per page.
            findViewById<FlyerRecyclerView>(R.id.rv_flyer_list)?.let { view ->
                pages = it.pages
                // make list of blocks and footers
                val blocks: List<Publication.Page.Cell> = pages
                    ?.flatMap { page ->
                        page.footer?.let { footer -> page.content.blocks + listOf(footer) } ?: page.content.blocks
                    } ?: listOf()

                // Adapter events are forwarded to the caller only when non-null.
                flyerAdapter = FlyerAdapter(blocks, orientation) { e -> e?.let(event) }
                // A missing isBlockedFlyer attribute counts as blocked.
                flyerAdapter?.isBlockedFlyer = it.attributes.isBlockedFlyer ?: true
                flyerAdapter?.isFlyerFiltered = it.attributes.filters?.hasFilters() == true
                view.adapter = flyerAdapter

                // Captures this FlyerView so the anonymous delegate below can reach its Delegate,
                // since `this` there is the delegate object.
                val fv = this
                val flyerLayout =
                    FlyerLayout(
                        orientation,
                        object : FlyerLayout.Delegate {
                            override fun numberOfPages(): Int {
                                return pages?.size ?: 0
                            }

                            // Counts content blocks only; the footer is not included.
                            override fun numberOfBlocksInPage(page: Int): Int {
                                return pages?.get(page)?.let { pageData ->
                                    // return block count
                                    pageData.content.blocks.size
                                } ?: 0
                            }

                            // Flat adapter index of a block: the sum over earlier pages of their
                            // blocks plus footer, then position. Example: page 0 has 3 blocks and
                            // a footer, so (1, 1) gives 4 + 1 = 5. Passing position equal to the
                            // page's block count yields that page's footer index.
                            override fun getBlockPosition(page: Int, position: Int): Int {
                                return (0 until page).fold(0) { acc, index ->
                                    acc + (if (pages?.get(index)?.footer != null) 1 else 0) +
                                            (pages?.get(index)?.content?.blocks?.size ?: 0)
                                } + position
                            }

                            override fun gridForPage(page: Int): Grid {
                                return pages!![page].grid
                            }

                            // Block origin is read as (column, row): origin.first becomes the
                            // column and origin.second the row. A block without an origin, or a
                            // missing page or blocks list, places it at (0, 0).
                            override fun indexForBlockAt(page: Int, position: Int): GridIndex {
                                pages
                                    ?.get(page)
                                    ?.content
                                    ?.blocks
                                    ?.get(position)
                                    ?.let { block ->
                                        val pos = block.origin?.let { GridIndex(row = it.second, column = it.first) }
                                            ?: GridIndex(0, 0)
                                        return pos
                                    }
                                return GridIndex(0, 0)
                            }

                            // Span comes straight from the block's rowSpan and columnSpan, or (0,
                            // 0) when the page or blocks are missing.
                            override fun spanForBlockAt(page: Int, position: Int): GridSpan {
                                pages?.get(page)?.content?.blocks?.get(position)?.let { block ->
                                    return GridSpan(spannedRows = block.rowSpan, spannedColumns = block.columnSpan)
                                }
                                return GridSpan(0, 0)
                            }

                            // FlyerLayout pushes its computed per-position layout attributes into
                            // the adapter here.
                            override fun blockSize(attributes: Map<Int, FlyerLayout.LayoutAttributes>) {
                                flyerAdapter?.attributes = attributes
                            }

                            // Scroll offsets from the layout go to the host so it can store them
                            // and restore them later.
                            override fun onHorizontalScrollChanged(scrollX: Int) {
                                fv.delegate?.restoreHorizontalScrollPosition(scrollX)
                            }

                            override fun onVerticalScrollChanged(scrollY: Int) {
                                fv.delegate?.restoreVerticalScrollPosition(scrollY)
                            }

                            // Footer height is the measured disclaimer text plus 4dp plus the
                            // basebar height. A blank disclaimer returns 0 before the basebar is
                            // considered. The width is also stored on the adapter, and the
                            // footer's flat index is used to ask whether its disclaimer is
                            // expanded.
                            override fun heightForFooter(page: Int, withWidth: Int): Int {
                                flyerAdapter?.pageWidth = withWidth
                                FLog.d("heightForFooter::page $page withWidth is $withWidth")
                                val footerIndex = getBlockPosition(page, numberOfBlocksInPage(page))
                                val expanded = flyerAdapter?.isDisclaimerExpanded(footerIndex) ?: false
                                val prefix = context.getString(R.string.disclaimer_prefix)
                                var disclaimer = pageDisclaimer(page)
                                if (disclaimer.isBlank()) return 0
                                // The non-breaking space keeps the prefix on the same line as the
                                // first word of the disclaimer.
                                val prefixedDisclaimer = "$prefix\u00a0$disclaimer"

                                val paint = TextPaint()

                                // Text size is 7sp, converted with the system display metrics
                                // rather than this view's resources.
                                val spSize = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_SP,
                                    7f,
                                    Resources.getSystem().displayMetrics
                                )
                                paint.textSize = spSize

                                // Only vertical layouts reserve a 24dp inset. With the 4dp
                                // padding, the text width at density 2 and withWidth 1080 is 1080
                                // − 48 − 8 = 1024 px.
                                val startAndEnd =
                                    if (orientation == LinearLayoutManager.VERTICAL)
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            24f,
                                            Resources.getSystem().displayMetrics
                                        ).toInt()
                                    else
                                    0

                                val padding = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    4f,
                                    Resources.getSystem().displayMetrics
                                ).toInt()

                                // the prefixed text is only measured when it needs more than two lines
                                StaticLayout.Builder.obtain(
                                    prefixedDisclaimer,
                                    0,
                                    prefixedDisclaimer.length,
                                    paint,
                                    withWidth - startAndEnd - padding
                                )
                                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .build()
                                    .apply {
                                            // When the prefixed text wraps past two lines, the
                                            // final measurement uses the prefixed text; otherwise
                                            // the plain disclaimer is measured without the prefix.
                                            if (lineCount > 2) {
                                                disclaimer = prefixedDisclaimer
                                            }
                                        }

                                // Collapsed footers in vertical mode are capped at two lines with
                                // an end ellipsis. Expanded footers and all horizontal footers get
                                // unlimited lines.
                                val builder = StaticLayout.Builder.obtain(
                                    disclaimer,
                                    0,
                                    disclaimer.length,
                                    paint,
                                    withWidth - startAndEnd - padding
                                ).setAlignment(Layout.Alignment.ALIGN_CENTER)
                                    .setMaxLines(if (expanded || orientation == LinearLayoutManager.HORIZONTAL) Int.MAX_VALUE else 2)
                                    .setEllipsize(if (expanded || orientation == LinearLayoutManager.HORIZONTAL) null else TextUtils.TruncateAt.END)
                                val layout = builder.build()
                                val padd = TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP,
                                    4f,
                                    Resources.getSystem().displayMetrics
                                ).toInt()
                                // The 4dp added here matches the 4dp padding taken from the text
                                // width.
                                var height = layout.height + padd

                                val footer = pages?.get(page)?.footer ?: return 0
                                // The aspect ratio is treated as width over height. At withWidth
                                // 1000 and ratio 4.0 the basebar adds 250 px. A missing or
                                // non-positive ratio adds nothing, and the value is truncated to
                                // Int when added.
                                val basebarH =
                                    footer.basebar?.aspectRatio?.let { ratio ->
                                        if (ratio > 0.0)
                                            withWidth / ratio
                                        else 0.0

                                    } ?: run { 0.0 }

                                FLog.d("heightForFooter::basebar height $basebarH")
                                height += basebarH.toInt()
                                FLog.d("heightForFooter::footer height $height")

                                return height
                            }

                            // Runs the full measurement for every page and returns the tallest, or
                            // 0 when there are no pages. Each call also overwrites the adapter's
                            // pageWidth.
                            override fun maxHeightForFooter(widthOfPage: Int): Int {
                                return pages?.indices?.map { index ->
                                    heightForFooter(index, widthOfPage)
                                }?.maxOrNull() ?: 0
                            }

                            // An empty string for a missing page, footer or disclaimer makes
                            // heightForFooter return 0.
                            private fun pageDisclaimer(page: Int): String {
                                return pages?.get(page)?.footer?.disclaimer ?: ""
                            }

                            // Legal-page questions are answered by the adapter, defaulting to
                            // false before it exists.
                            override fun isLegalPage(position: Int): Boolean {
                                return flyerAdapter?.isLegalPage(position) ?: false
                            }

                            override fun isLegalExpanded(position: Int): Boolean {
                                return flyerAdapter?.isLegalPageExpanded(position) ?: false
                            }
                        })

                // The layout manager must be in place before restoring. The position passed to
                // setActivePublication goes to whichever restore call matches the orientation.
                view.layoutManager = flyerLayout
                if(orientation == LinearLayoutManager.VERTICAL){
                    flyerLayout.restoreVerticalScrollPosition(savedPageIndex)
                }else{
                    flyerLayout.restoreHorizontalScrollPosition(savedPageIndex)
                }
                // Removes the previous listener so repeated calls do not stack several listeners
                // reporting the same events.
                scrollListener?.let { view.removeOnScrollListener(it) }
                scrollListener = object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Idle always resets the direction to NONE and notifies the host, even
                        // when it was already NONE.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            scrollDirection = ScrollDirection.NONE
                            delegate?.flyerView(scrollDirection)
                        }
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)

                        // Direction is only evaluated while the user drags, so flings and
                        // programmatic scrolls never change it. Example: dy = 25 gives DOWN; dy =
                        // 10 gives NONE, which is reported if the current direction differed.
                        if(orientation == LinearLayoutManager.VERTICAL && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING) {
                            val scrollDir = when {
                                dy > 20 -> ScrollDirection.DOWN
                                dy < -20 -> ScrollDirection.UP
                                else -> ScrollDirection.NONE
                            }

                            if (scrollDir != scrollDirection) {
                                scrollDirection = scrollDir
                                delegate?.flyerView(scrollDirection)
                            }
                        }else if(orientation == LinearLayoutManager.HORIZONTAL && recyclerView.scrollState == RecyclerView.SCROLL_STATE_DRAGGING){
                            // Horizontal scrolling reuses DOWN for dx > 20 and UP for dx < −20.
                            val scrollDir = when {
                                dx > 20 -> ScrollDirection.DOWN
                                dx < -20 -> ScrollDirection.UP
                                else -> ScrollDirection.NONE
                            }
                            if (scrollDir != scrollDirection) {
                                scrollDirection = scrollDir
                                delegate?.flyerView(scrollDirection)
                            }
                        }

                        // Runs on every scroll callback regardless of scroll state, so
                        // programmatic scrolls also update the page.
                        val pg = flyerLayout.getCurrentPage()
                        if(pg != currentPage) {
                            currentPage = pg
                            delegate?.flyerView(currentPage)
                        }

                    }
                }.also { view.addOnScrollListener(it) }

                // Tells RecyclerView that adapter content changes do not affect its own size.
                view.setHasFixedSize(true)

            }
        } else {
            // The no_result_view slot shows NoSearchResults here and in
            // showNoResultsScreen.
            findViewById<FlyerRecyclerView>(R.id.rv_flyer_list).visibility = INVISIBLE
            val noResult = findViewById<ComposeView>(R.id.no_result_view)
            noResult.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            noResult.visibility = VISIBLE
            noResult.setContent {
                NoSearchResults()
            }

        }
    }

    /**
     * INVISIBLE keeps the list's space in the layout, unlike the GONE used while loading.
     */
    fun hideFlyer() {
        findViewById<FlyerRecyclerView>(R.id.rv_flyer_list).visibility = INVISIBLE
    }

    /**
     * The list is made visible only when there is a publication to show.
     */
    fun hideLoadingIndicator(value: Publication?) {
        findViewById<ComposeView>(R.id.loading_indicator).visibility = GONE
        value?.let { findViewById<RecyclerView>(R.id.rv_flyer_list).visibility = VISIBLE }
    }

    /**
     * Hides the loading indicator first, re-sets every Compose slot on each call, and builds the
     * flyer list last. position is the saved scroll offset to restore.
     */
    fun setActivePublication(
        publication: Publication?,
        position: Int,
        onEvent: (com.tortano.android.bellatec.ui.Event) -> Unit
    ) {
        hideLoadingIndicator(publication)

        setUpMasthead(publication)

        setUpSearchBar()

        setUpPageIndicator()

        setUpCenterVideo()

        setUpFlyers(publication, position, onEvent)

    }

    /**
     * Uses GONE for the list and the no-results view, so only the loading indicator takes space.
     */
    fun showLoadingIndicator() {
        findViewById<RecyclerView>(R.id.rv_flyer_list).visibility = GONE
        findViewById<ComposeView>(R.id.no_result_view).visibility = GONE
        val el = findViewById<ComposeView>(R.id.loading_indicator)
        el.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        el.visibility = VISIBLE
        el.setContent {
            LoadingIndicator()
        }
    }

    fun showNoResultsScreen(){
        hideFlyer()
        findViewById<ComposeView>(R.id.loading_indicator).visibility = GONE
        val error = findViewById<ComposeView>(R.id.no_result_view)
        error.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        error.visibility  = VISIBLE
        error.setContent {
            NoSearchResults()
        }
    }

    /**
     * Refreshes data in place. pages is assigned first so the existing FlyerLayout delegate reads
     * the new pages. The adapter and layout are not recreated.
     */
    fun updateFlyerData(publication: Publication?) {
        this.pub = publication
        pages = publication?.pages
        if (publication != null) {
            findViewById<ComposeView>(R.id.no_result_view).visibility = GONE
            findViewById<ComposeView>(R.id.loading_indicator).visibility = GONE
            val hasFilters = publication.attributes.filters?.hasFilters()
            val view = findViewById<FlyerRecyclerView>(R.id.rv_flyer_list)
            view.visibility = VISIBLE
            flyerAdapter?.let { flyerAdapter ->
                val blocks: List<Publication.Page.Cell> = publication.pages!!
                    .fold(mutableListOf()) { acc, page ->
                        page.footer?.let { footer ->
                            acc.addAll(page.content.blocks + footer)
                        } ?: acc.addAll(page.content.blocks)
                        acc
                    }

                // Taken before updateData, so it compares the adapter's current items with the new
                // list element by element.
                val isSame = flyerAdapter.items == blocks
                flyerAdapter.updateData(
                    blocks,
                    isBlocked = publication.attributes.isBlockedFlyer,
                    isFiltered = hasFilters
                )
                // Only changed content scrolls back to the top. The cast holds because setUpFlyers
                // assigns the adapter and the FlyerLayout in the same branch.
                if(!isSame) {
                    (view.layoutManager as FlyerLayout).apply {
                        scrollToTop()
                        // A null filters result is treated as unfiltered.
                        isFlyerFiltered = hasFilters ?: false
                    }
                }
            }

        } else {
            // A null publication switches to the no-results screen and hides the list.
            showNoResultsScreen()
        }
    }

}
