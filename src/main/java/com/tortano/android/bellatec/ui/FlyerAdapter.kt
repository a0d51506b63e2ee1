/*
 * Shows a flyer's page cells in a RecyclerView, choosing one of five view types per cell from its
 * subtype. Footers use an inflated XML layout: the basebar image loads through Coil, and the
 * disclaimer text is measured with StaticLayout to decide whether it is clamped to two lines. The
 * other four types host Compose content in a ComposeView and forward its events to onEvent. Cell
 * sizes come from the position-keyed attributes map and pageWidth, which callers set before
 * binding. Expanded disclaimers and legal pages are tracked by adapter position, and each toggle
 * rebinds every item through notifyDataSetChanged.
 */
package com.tortano.android.bellatec.ui

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.EventListener
import coil.imageLoader
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import coil.util.DebugLogger
import com.newrelic.agent.android.instrumentation.Instrumented
import com.tortano.android.bellatec.FLog
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.R
import com.tortano.android.bellatec.VideoRegion
import com.tortano.android.bellatec.ui.theme.BellaTecTheme
import com.tortano.android.bellatec.ui.xml.BasebarView
import com.tortano.android.bellatec.ui.xml.TextStaticLayoutView

/**
 * The adapter takes the initial cell list, an orientation value that the footer compares against
 * both Configuration.ORIENTATION_PORTRAIT and RecyclerView.HORIZONTAL, and an optional event
 * callback that may receive null.
 */
@Instrumented
class FlyerAdapter(
    private var blocks: List<Publication.Page.Cell>,
    private var flyerOrientation: Int,
    val onEvent: ((Event?) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * getItemViewType returns these codes and onCreateViewHolder branches on them; VIEW_BLOCK has
     * no branch of its own and is handled by the else branches.
     */
    private val VIEW_BLOCK = 2
    private val VIEW_FOOTER = 1
    private val VIEW_CAROUSEL = 3
    private val VIEW_VIDEO = 4
    private val VIEW_CENTER_VIDEO = 5

    /**
     * Each key is an adapter position; when a position has no entry, the Compose branches fall
     * back to a width and height of 0f.
     */
    var attributes: Map<Int, FlyerLayout.LayoutAttributes> = mutableMapOf()

    /**
     * Holds the bindingAdapterPosition of each footer whose disclaimer is expanded;
     * toggleDisclaimer flips membership and the footer bind reads it.
     */
    private val expandedDisclaimers: MutableSet<Int> = mutableSetOf()
    /**
     * Holds the positions of expanded legal image blocks; toggleLegalPage only adds positions that
     * pass isLegalPage.
     */
    private val expandedLegalPages: MutableSet<Int> = mutableSetOf()

    /**
     * Sets the basebar width and is the base of the disclaimer text width, so it must be set
     * before footers bind.
     */
    var pageWidth: Int = 0

    /**
     * A mutable copy of blocks that every position lookup reads; updateData replaces it.
     */
    var items = blocks.toMutableList()

    /**
     * Only logs the total size and the number of Block and Footer cells; no state is changed.
     */
    init {
        FLog.d("setting items (${items.size})")
        FLog.d("contains Blocks :${items.filterIsInstance<Publication.Page.Cell.Block>().size})")
        FLog.d("contains Footers :${items.filterIsInstance<Publication.Page.Cell.Footer>().size})")
    }

    /**
     * Both flags are passed unchanged to each image block's Compose ImageView on bind.
     */
    var isBlockedFlyer: Boolean = true
    var isFlyerFiltered: Boolean = false

    /**
     * Null flags fall back to blocked = true and filtered = false. Both expanded-position sets are
     * kept, so their positions now refer to the new list.
     */
    fun updateData(
        newBlocks: List<Publication.Page.Cell>,
        isBlocked: Boolean?,
        isFiltered: Boolean?
    ) {
        blocks = newBlocks
        items = newBlocks.toMutableList()
        isBlockedFlyer = isBlocked ?: true
        isFlyerFiltered = isFiltered ?: false
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Footer is checked first and each video and carousel subtype next; any other cell maps to
     * VIEW_BLOCK, and onBindViewHolder then casts it to ImageBlock, so such cells must be
     * ImageBlocks.
     */
    override fun getItemViewType(position: Int): Int {
        FLog.d("getItemViewType::position - $position")
        return when (val block = items[position]) {
            is Publication.Page.Cell.Footer -> {
                FLog.d("Footer at position $position")
                VIEW_FOOTER
            }

            is Publication.Page.Cell.CarouselBlock -> {
                VIEW_CAROUSEL
            }

            is Publication.Page.Cell.VideoBlock -> {
                VIEW_VIDEO
            }

            is Publication.Page.Cell.CenterVideoBlock -> {
                VIEW_CENTER_VIDEO
            }

            else -> {
                VIEW_BLOCK
            }
        }
    }

    /**
     * Looks up the footer's bind-time position in expandedDisclaimers.
     */
    fun isDisclaimerExpanded(position: Int): Boolean = expandedDisclaimers.contains(position)

    /**
     * A cell is a legal page only if it is an ImageBlock whose imageUrl contains "legal" in any
     * case, e.g. ".../Legal_p12.jpg" gives true. An out-of-range position, another subtype or a
     * null URL gives false.
     */
    fun isLegalPage(position: Int): Boolean {
        val block = items.getOrNull(position) as? Publication.Page.Cell.ImageBlock
        return block?.imageUrl?.contains("legal", ignoreCase = true) ?: false
    }

    /**
     * Needs both checks, so a position left in the set after the list changed only counts if the
     * new cell is also a legal page.
     */
    fun isLegalPageExpanded(position: Int): Boolean = isLegalPage(position) && position in expandedLegalPages

    /**
     * Branches on the holder's view type and casts block to the matching Cell subtype; the cast
     * relies on getItemViewType having used the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val block = items[position]

        FLog.d("onBindViewHolder")
        when (holder.itemViewType) {
            VIEW_FOOTER -> {
                val footerHolder = holder as FooterViewHolder
                val footerView = footerHolder.footer
                val footer = block as Publication.Page.Cell.Footer
                //region Bind footer image
                val basebarImageUrl = footer.basebar?.imageUrl ?: ""
                FLog.d("onBindViewHolder::basebar url - $basebarImageUrl")
                // 0.0 when the footer has no basebar, in which case the image is hidden further
                // down anyway.
                val basebarAspectRatio = footer.basebar?.aspectRatio ?: 0.0
                FLog.d("onBindViewHolder::basebar aspect ratio - $basebarAspectRatio")
                FLog.d("onBindViewHolder::page width - $pageWidth")
                val imageView = footerView.findViewById<BasebarView>(R.id.basebar_img)

                imageView.aspectRatio = basebarAspectRatio
                // Mutates the existing layout params in place with the page width; the basebar
                // height comes from the BasebarView given the aspect ratio.
                imageView.layoutParams.width = pageWidth
                imageView.setOnClickListener {
                    // Sends the value of the first click region of the first basebar product, or
                    // null if any link in that chain is missing.
                    onEvent?.invoke(footer.basebar?.products?.getOrNull(0)?.clickRegions?.getOrNull(0)?.value)
                }
                if (basebarImageUrl.isNotEmpty()) {
                    FLog.d("onBindViewHolder::attempting to load basebar $basebarImageUrl")
                    imageView.visibility = View.VISIBLE

                    val context: Context = footerView.context
                    // Builds a fresh loader from the context's shared Coil loader on every footer
                    // bind, with network observing off and a debug logger; the listener only logs
                    // success or failure.
                    val imageLoader = context.imageLoader.newBuilder()
                        .networkObserverEnabled(false)
                        .logger(DebugLogger())
                        .eventListener(object : EventListener {
                            override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                                FLog.d("ImageLoader::Footer loaded ${request.data}")
                            }

                            override fun onError(request: ImageRequest, result: ErrorResult) {
                                FLog.d("ImageLoader::Footer not loaded: ${result.throwable}")
                            }

                        })
                        .build()
                    // Shows a transparent placeholder while loading and a solid red drawable when
                    // loading fails.
                    val request = ImageRequest.Builder(imageView.context)
                        .data(basebarImageUrl)
                        .target(imageView)
                        .placeholder(ColorDrawable(0))
                        .error(ColorDrawable(Color.RED))
                        .build()
                    imageLoader.enqueue(request)
                } else {
                    FLog.d("ImageLoader::hiding basebar as there is no image url")
                    // An empty URL, including the case with no basebar, removes the image from
                    // layout.
                    imageView.visibility = View.GONE
                }
                //endregion

                //region Bind footer disclaimer text
                // Check if disclaimer is expanded.
                val blockPosition = holder.bindingAdapterPosition
                // The same bindingAdapterPosition is captured for the click listener, so toggling
                // and reading use the same key.
                val isExpanded = isDisclaimerExpanded(blockPosition)

                // Stays false for a blank disclaimer, which hides the arrow and the fade.
                var isTextClamped = false

                val disclaimerContainer =
                    footerView.findViewById<LinearLayout>(R.id.disclaimer_container)
                val footerDropdownIcon = footerView.findViewById<ImageView>(R.id.dropdown_icon)
                val footerDropdownIconContainer =
                    footerView.findViewById<FrameLayout>(R.id.dropdown_icon_container)
                val disclaimerRaw = footer.disclaimer ?: ""

                val context = footerView.context

                // Build styled text (red prefix + the disclaimer).
                val disclaimerPrefix = context.getString(R.string.disclaimer_prefix)

                // Define text paint for measurement (must match the size/style of your TextView).
                val spSize = 7f
                // Converts 4dp and 7sp with the system display metrics, not the footer's context;
                // at density 2.625 the padding is 10.5, truncated to 10px.
                val paddingPx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    4f,
                    Resources.getSystem().displayMetrics
                ).toInt()
                val textSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, spSize, Resources.getSystem().displayMetrics
                )
                val measurePaint = TextPaint().apply {
                    textSize = textSizePx
                }

                // Use measured width of the dropdown icon to avoid overlap
                val iconWidthPx = footerDropdownIcon.width

                var builder: SpannableStringBuilder

                // Measure how many lines this text should wrap to (unclamped).
                if (disclaimerRaw.isNotBlank()) {
                    // 1) Prepare raw styled text
                    val prefixWithNbsp = "$disclaimerPrefix\u00A0"               // no leading space
                    // The non-breaking space keeps the prefix on the same line as the first word
                    // of the disclaimer.
                    val rawText = "$prefixWithNbsp$disclaimerRaw"
                    // Colours only the prefix and its trailing non-breaking space red.
                    builder = SpannableStringBuilder(rawText).apply {
                        setSpan(
                            ForegroundColorSpan(Color.RED),
                            0,
                            prefixWithNbsp.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }

                    // Centered text must leave room for the icon on the right
                    val layoutForMeasurement = StaticLayout.Builder.obtain(
                        rawText, 0, rawText.length, measurePaint,
                        pageWidth - iconWidthPx - paddingPx
                    )
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setEllipsize(
                            if (isExpanded || flyerOrientation == RecyclerView.HORIZONTAL) null
                            else TextUtils.TruncateAt.END
                        )
                        .build()

                    val computedLines = layoutForMeasurement.lineCount
                    isTextClamped = computedLines > 2
                    // The prefixed text is only kept for clamped text in portrait
                    if (!isTextClamped || flyerOrientation != Configuration.ORIENTATION_PORTRAIT) {
                        builder = SpannableStringBuilder(disclaimerRaw)
                    }
                } else {
                    builder = SpannableStringBuilder("")
                }

                // 2) Build layout for rendering
                val layoutForRendering =
                    StaticLayout.Builder.obtain(
                        builder,
                        0,
                        builder.length,
                        measurePaint,
                        pageWidth - iconWidthPx - paddingPx
                    )
                        .setAlignment(Layout.Alignment.ALIGN_CENTER)
                        .setMaxLines(if (isExpanded || flyerOrientation != Configuration.ORIENTATION_PORTRAIT) Int.MAX_VALUE else 2)
                        .setEllipsize(
                            if (isExpanded || flyerOrientation == RecyclerView.HORIZONTAL) null
                            else TextUtils.TruncateAt.END
                        )
                        .build()

                // 3) Render
                val frameLayout = footerView.findViewById<FrameLayout>(R.id.disclaimer_text)
                // Wraps the prebuilt layout in a view; removeAllViews runs first so a recycled
                // footer does not stack the previous bind's text view.
                val layout = TextStaticLayoutView(context, layoutForRendering)
                frameLayout.removeAllViews()
                // The bottom fade overlay appears only for clamped, collapsed text when the
                // orientation value is not RecyclerView.HORIZONTAL.
                frameLayout.foreground =
                    if (isExpanded || flyerOrientation == RecyclerView.HORIZONTAL || !isTextClamped) {
                        null
                    } else {
                        ContextCompat.getDrawable(frameLayout.context, R.drawable.fade_bottom)
                    }

                frameLayout.addView(layout)

                // Setup expanded or collapsed state.
                footerDropdownIcon.rotation = if (isExpanded) 180f else 0f

                // Show/hide the dropdown arrow container based on content:
                footerDropdownIconContainer.visibility =
                    if (disclaimerRaw.isBlank() || flyerOrientation != Configuration.ORIENTATION_PORTRAIT || !isTextClamped) View.GONE else View.VISIBLE

                // Click to toggle.
                disclaimerContainer.setOnClickListener {
                    // Taps do nothing outside portrait. In portrait, toggling rebinds the whole
                    // list, and this bind rebuilds the layout with the new expanded state.
                    if (flyerOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        toggleDisclaimer(blockPosition)
                    }
                }

                // Measures the footer with AT_MOST passed as both raw spec values, without a size
                // packed in.
                footerView.measure(
                    View.MeasureSpec.AT_MOST,
                    View.MeasureSpec.AT_MOST
                )
                //endregion
            }

            VIEW_CAROUSEL -> {
                val carouselViewHolder = holder as CarouselViewHolder
                val carouselView =
                    block as Publication.Page.Cell.CarouselBlock

                // The images, cell size and configuration are read outside setContent, so the
                // composition receives this bind's values.
                val contentList = carouselView.images
                val width = attributes[position]?.cellWidth
                val height = attributes[position]?.cellHeight
                val config =
                    block.configuration

                // Set Compose content to the ComposeView
                val composeView = carouselViewHolder.composeView

                // Replaces any content left on a recycled ComposeView; onViewRecycled disposes the
                // old composition first.
                composeView.setContent {

                    BellaTecTheme {
                        CarouselView(
                            images = contentList,
                            width = width?.toFloat() ?: 0f,
                            height = height?.toFloat() ?: 0f,
                            config = config
                        ) { event ->
                            onEvent?.invoke(event)
                        }
                    }
                }
            }

            VIEW_VIDEO -> {
                val videoViewHolder = holder as VideoViewHolder

                // Uses only the first video region, so a VideoBlock must have at least one region,
                // and that region must be a VideoRegion.
                val videoRegion =
                    (block as Publication.Page.Cell.VideoBlock).videoRegions[0] as VideoRegion
                val url = videoRegion.url
                val width = attributes[position]?.cellWidth
                val height = attributes[position]?.cellHeight


                // Set Compose content to the ComposeView
                val composeViewVideo = videoViewHolder.composeView

                composeViewVideo.setContent {

                    BellaTecTheme {
                        // Receives the whole block as well as the first region's URL.
                        VideoView(
                            width = width?.toFloat() ?: 0f,
                            height = height?.toFloat() ?: 0f,
                            url = url,
                            block = block,
                        ) { event ->
                            onEvent?.invoke(event)
                        }
                    }
                }
            }

            VIEW_CENTER_VIDEO -> {
                val videoViewHolder = holder as CenterVideoViewHolder

                val width = attributes[position]?.cellWidth
                val height = attributes[position]?.cellHeight


                // Set Compose content to the ComposeView
                val composeViewVideo = videoViewHolder.composeView

                composeViewVideo.setContent {

                    BellaTecTheme {
                        // The cast to CenterVideoBlock runs inside the composable lambda, relying
                        // on getItemViewType having chosen this branch.
                        CustomImageView(
                            width = width?.toFloat() ?: 0f,
                            height =  height?.toFloat() ?: 0f,
                            block = block as Publication.Page.Cell.CenterVideoBlock,
                            onEvent = { event ->
                                onEvent?.invoke(event)
                            }
                        )
                    }
                }
            }

            else -> {
                val blockViewHolder = holder as BlockViewHolder
                val imageBlock = block as Publication.Page.Cell.ImageBlock

                // Falls back to 0f when attributes has no entry for this position.
                val contentWidth =
                    (attributes[position]?.cellWidth?.toFloat() ?: 0f)
                val contentHeight =
                    (attributes[position]?.cellHeight?.toFloat() ?: 0f)

                // Set Compose content to the ComposeView
                val composeView = blockViewHolder.composeView

                composeView.setContent {

                    BellaTecTheme {
                        ImageView(
                            width = contentWidth,
                            height = contentHeight,
                            block = imageBlock,
                            isBlockedFlyer = isBlockedFlyer,
                            isFlyerFiltered = isFlyerFiltered,
                            isLegalExpanded = isLegalPageExpanded(position),
                            onToggleLegal = { toggleLegalPage(position) }
                        ) { evt -> onEvent?.invoke(evt) }
                    }
                }
            }
        }
    }

    /**
     * Footers inflate flyer_footer without attaching it to the parent. Every other type gets a
     * WRAP_CONTENT ComposeView, including VIEW_BLOCK through the else branch.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_FOOTER -> {
                // Inflate the layout for the footer.
                val footerView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.flyer_footer, parent, false)
                FooterViewHolder(
                    footerView
                )
            }

            VIEW_CAROUSEL -> {
                // Create a ComposeView programmatically for adding Compose content
                val composeView = ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                CarouselViewHolder(composeView)
            }

            VIEW_CENTER_VIDEO -> {
                // Create a ComposeView programmatically for adding Compose content
                val composeView = ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                CenterVideoViewHolder(composeView)
            }

            VIEW_VIDEO -> {
                // Create a ComposeView programmatically for adding Compose content
                val composeView = ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                VideoViewHolder(composeView)
            }

            else -> {
                // Create a ComposeView programmatically for adding Compose content
                val composeView = ComposeView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                BlockViewHolder(composeView)
            }
        }
    }

    /**
     * Disposes the composition of each of the four Compose holder types so a reused view starts
     * clean; footers hold no composition and need nothing here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)

        if (holder is BlockViewHolder) {
            holder.composeView.disposeComposition()
        } else if (holder is CarouselViewHolder) {
            holder.composeView.disposeComposition()
        } else if (holder is VideoViewHolder) {
            holder.composeView.disposeComposition()
        } else if (holder is CenterVideoViewHolder) {
            holder.composeView.disposeComposition()
        }
    }

    /**
     * Flips the position's membership, then rebinds every item so the footer re-measures with the
     * new state.
     */
    fun toggleDisclaimer(position: Int) {
        if (expandedDisclaimers.contains(position)) {
            expandedDisclaimers.remove(position)
        } else {
            expandedDisclaimers.add(position)
        }
        notifyDataSetChanged()
    }

    fun toggleLegalPage(position: Int) {
        // Non-legal positions are ignored, so the set only ever holds legal-page positions.
        if (!isLegalPage(position)) return
        // add returns false when the position is already present, and in that case it is removed,
        // so one call toggles membership.
        if (!expandedLegalPages.add(position)) expandedLegalPages.remove(position)
        notifyDataSetChanged()      // quick, but you can use DiffUtil instead
    }

    /**
     * ViewHolder for an image block.
     */
    @Instrumented
    class BlockViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    /**
     * ViewHolder for footer.
     */
    @Instrumented
    class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        // Cast the root view to a LinearLayout.
        val footer: LinearLayout
            get() = itemView as LinearLayout
    }

    /**
     * ViewHolder for a carousel.
     */
    @Instrumented
    class CarouselViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    /**
     * ViewHolder for a video.
     */
    @Instrumented
    class VideoViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)

    /**
     * ViewHolder for a center video block.
     */
    @Instrumented
    class CenterVideoViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView)
}
