/*
 * Maps network flyer models into the app's Publication, page, block and filter models. Page
 * mapping picks a device key from the orientation, builds the page grid, skips blocks hidden for
 * that device, and sends each block to an image, video, center-video or carousel builder, as
 * chosen by determineBlockType. Those builders share the helpers that turn each product into
 * click, animation or video regions, with percent coordinates scaled to fractions. Every function
 * here is a pure transformation with no shared state, and most missing values fall back to
 * defaults rather than failing.
 */
package com.tortano.android.bellatec.extensions

import com.tortano.android.bellatec.AnimationConfiguration
import com.tortano.android.bellatec.AnimationRegion
import com.tortano.android.bellatec.CarouselConfig
import com.tortano.android.bellatec.ClickRegion
import com.tortano.android.bellatec.ClickableProduct
import com.tortano.android.bellatec.FLog
import com.tortano.android.bellatec.Filters
import com.tortano.android.bellatec.Grid
import com.tortano.android.bellatec.Language
import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.VideoPlayback
import com.tortano.android.bellatec.VideoRegion
import com.tortano.android.bellatec.extensions.ActionType.Companion.startsWith
import com.tortano.android.bellatec.network.models.BlockV2
import com.tortano.android.bellatec.network.models.CarouselBlockV2
import com.tortano.android.bellatec.network.models.Category
import com.tortano.android.bellatec.network.models.PageV2
import com.tortano.android.bellatec.network.models.ProductV2
import com.tortano.android.bellatec.network.models.SubCategory
import com.tortano.android.bellatec.ui.Event
import java.time.LocalDate

internal fun com.tortano.android.bellatec.network.models.Publication.attributes(
    storeId: String,
    language: Language
): Publication.Attributes {
    // Missing start or end dates become today's date, so the result always has a usable date
    // range. The logo uses the English header only for ENGLISH; every other language takes the
    // French header.
    return Publication.Attributes(
        id = id ?: "",
        title = title ?: "",
        flyerTitle = flyerTitle ?: "",
        startDate = startDate?.toLocalDate() ?: LocalDate.now(),
        endDate = endDate?.toLocalDate() ?: LocalDate.now(),
        thumbnailUrl = thumbnail ?: "",
        logoUrl = if (language == Language.ENGLISH) headerEn ?: "" else headerFr ?: "",
        storeId = storeId,
        language = language,
        jobName = jobName ?: "",
        category = flyerCategory ?: "",
        isBlockedFlyer = blockedFlyer
    )
}

internal fun Category.category(): Filters.Category {
    // The English title becomes the filter id. Subcategories with blank titles are dropped, and if
    // none remain the list becomes null rather than empty.
    return Filters.Category(
        id = titleEn ?: "",
        subcategory = subcategories?.mapNotNull { it.subcategory() }?.takeIf(List<*>::isNotEmpty)
    )
}

internal fun determineBlockType(block: BlockV2): Publication.Page.Cell.BlockType {
    // The order of checks sets precedence: any carousel content wins over everything else.
    // Otherwise the first product with an Inblock or Play action decides, with Inblock checked
    // first for each product.
    if (!block.carouselBlocks.isNullOrEmpty()) {
        return Publication.Page.Cell.BlockType.CAROUSEL
    }
    block.products.orEmpty().forEach { product ->
        if (ActionType.fromString(product.actionType)?.startsWith("Inblock") == true) {
            return Publication.Page.Cell.BlockType.VIDEO
        }
        if (ActionType.fromString(product.actionType)?.startsWith("Play") == true) {
            return Publication.Page.Cell.BlockType.CENTER_VIDEO
        }
    }
    return Publication.Page.Cell.BlockType.IMAGE
}

internal fun determineCenterVideoUrl(type: String?, url: String?): String {
    // A null url returns "" from the whole function, not just the prefix. Only PlayTC action types
    // get the fixed query string appended; other types return the url unchanged.
    return (url ?: return "") + if (ActionType.fromString(type)?.startsWith("PlayTC") == true) {
        "?sv=2020-10-02&st=2022-01-01T19%3A19%3A00Z&se=2030-01-01T19%3A19%3A00Z&sr=s&sp=rl&sig=SAS_SIGNATURE_PLACEHOLDER"
    } else {
        ""
    }
}

internal fun escapeUrlString(url: String): String {
    // Only spaces are encoded; every other character is left as it is.
    return url.replace(" ", "%20")
}

internal fun extractAnimation(api: ProductV2): AnimationRegion? {
    // The check only rejects a recognised action that is not Animate. When fromString returns
    // null, the comparison with false fails, so an unknown or missing action type still goes on to
    // build an animation.
    if (ActionType.fromString(api.actionType)?.startsWith("Animate") == false) {
        return null
    }

    val contentSource = api.contentSource ?: return null
    // Defaults when fields are missing: 0.5 for the delay, false for looping, 0 for the loop
    // count.
    val configuration = AnimationConfiguration(
        autoplayDelay = api.inblockDelay?.toDoubleOrNull() ?: 0.5,
        shouldLoop = api.inblockLoop == true,
        loopCount = api.loopCount ?: 0
    )

    // Region edges come in percent and are divided by 100, so left 25 becomes x 0.25. Only the
    // first click region becomes an animation, and no regions gives null.
    return api.clickRegions.orEmpty()
        .map { region ->
            AnimationRegion(
                x = region.left.orZero() / 100,
                y = region.top.orZero() / 100,
                width = region.width.orZero() / 100,
                height = region.height.orZero() / 100,
                url = contentSource,
                sku = null,
                config = configuration
            )
        }.firstOrNull()
}

internal fun extractProduct(api: ProductV2): ClickableProduct? {
    val actionType = ActionType.fromString(api.actionType)

    // The event carries productBlockId as extra data only when the product has one.
    val event = buildMap<String, String> {
        api.productBlockId?.let { put("productBlockId", it) }
    }.let { event ->
        if (actionType == ActionType.PRODUCT && api.sku != null) {
            Event.Sku(api.sku, event)
        } else if (actionType == ActionType.URL && (api.mobileUrl != null || api.url != null)) {
            Event.Url(api.mobileUrl ?: api.url.toString(), event)
        } else {
            null
        }
    } ?: return null

    // Each click region becomes one ClickRegion sharing the same event, under a product with an
    // empty id. An empty region list still yields a product that has no regions.
    return api.clickRegions.orEmpty()
        .map { region ->
            ClickRegion(
                x = region.left.orZero() / 100,
                y = region.top.orZero() / 100,
                width = region.width.orZero() / 100,
                height = region.height.orZero() / 100,
                value = event
            )
        }
        .let { ClickableProduct("", it) }
}

internal fun extractVideoRegions(api: ProductV2): List<VideoRegion> {
    val actionType = ActionType.fromString(api.actionType)

    // Only InblockTC action types get the query suffix added to the content URL.
    val isCenter = actionType?.startsWith("InblockTC") == true

    val fileType = if (isCenter) {
        "?sv=2020-10-02&st=2022-01-01T19%3A19%3A00Z&se=2030-01-01T19%3A19%3A00Z&sr=s&sp=rl&sig=SAS_SIGNATURE_PLACEHOLDER"
    } else {
        ""
    }

    // A full-block video ignores its regions and covers the whole cell from (0,0) to (1,1).
    // Without a content source it gives no regions.
    if (api.fullBlock == true) {
        return listOf(VideoRegion(0.0, 0.0, 1.0, 1.0, (api.contentSource ?: return emptyList()) + fileType))
    }

    // Each region maps to a video region at fractional coordinates. Regions are dropped when
    // contentSource is null, which in practice drops all of them.
    return api.videoRegions.orEmpty()
        .map { region ->
            VideoRegion(
                x = region.left.orZero() / 100,
                y = region.top.orZero() / 100,
                width = region.width.orZero() / 100,
                height = region.height.orZero() / 100,
                url = (api.contentSource ?: return@map null) + fileType
            )
        }
        .mapNotNull { it }
}

internal fun PageV2.page(
    orientation: Orientation,
    displayedPageNumber: Int
): Publication.Page {
    // Vertical orientation reads the phone placements and grids; every other orientation reads the
    // desktop ones.
    val deviceType = if (orientation == Orientation.VERTICAL) {
        DeviceType.PHONE
    } else {
        DeviceType.DESKTOP
    }

    // Ad pages take their grid from the first visible block's aspect ratio, while other pages use
    // the grid configured for the device.
    val grid = if (isAdPage.orFalse()) {
        parseAdGrid(api = this, deviceType = deviceType)
    } else {
        parseGrid(api = this, deviceType = deviceType)
    }

    FLog.d("Mapping page: $index")
    val blocks = blocks
        ?.mapNotNull { block ->
            val placement = block.placement?.get(deviceType.value)
            if (placement?.visible == false) {
                return@mapNotNull null
            }

            // Blocks without an order sort with order 10. For example, orders 2, none and 1 come
            // out as 1, 2 and then the unordered block.
            val order = placement?.order ?: 10

            val block = when (determineBlockType(block)) {
                Publication.Page.Cell.BlockType.IMAGE -> block.toImageBlock(this.isAdPage.orFalse(), deviceType.value)
                Publication.Page.Cell.BlockType.VIDEO -> block.toVideoBlock(deviceType.value)
                Publication.Page.Cell.BlockType.CENTER_VIDEO -> block.toCenterVideoBlock(deviceType.value)
                Publication.Page.Cell.BlockType.CAROUSEL -> block.toCarousel(deviceType.value)
            }

            // Builders return null when required data such as row or column span is missing, and
            // such blocks are left out of the page.
            return@mapNotNull if (block != null) {
                OrderedBlock(block = block, order = order)
            } else {
                null
            }
        }
        .orEmpty()

    return Publication.Page(
        grid = grid,
        content = Publication.Page.Content(
            blocks
                .sortedBy { it.order }
                .map { it.block }
        ),
        null,
        pageNumber = displayedPageNumber,
        footer = parseFooter(api = this)
    )
}

internal fun parseAdGrid(api: PageV2, deviceType: DeviceType): Grid {
    // Only blocks that are marked visible for the device are counted; a block with no placement
    // does not count.
    return (api.blocks.orEmpty())
        .mapNotNull { block ->
            if (block.placement?.get(deviceType.value)?.visible == true) {
                block.aspectRatio
            } else {
                null
            }
        }
        .firstOrNull()
        .let { (it ?: 1.0f).toDouble() }
        .let { Grid(rows = 1, columns = 1, aspectRatio = 1.0 / it) }
}

internal fun parseFooter(api: PageV2): Publication.Page.Cell.Footer {
    // The footer always reads the first "mobile" basebar, whatever the orientation.
    val basebar = api.basebars?.get("mobile")?.firstOrNull()

    return Publication.Page.Cell.Footer(
        basebar = Publication.Page.Cell.Footer.Basebar(
            imageUrl = (basebar?.image ?: "").let(::escapeUrlString),
            aspectRatio = basebar?.aspectRatio?.toDouble().orZero(),
            products = (basebar?.mobileUrl ?: basebar?.url)
                ?.let {
                    listOf(
                        ClickableProduct(
                            "",
                            clickRegions = listOf(
                                ClickRegion(
                                    0.0,
                                    0.0,
                                    1.0,
                                    1.0,
                                    Event.Url(it)
                                )
                            )
                        )
                    )
                } ?: listOf()
        ),
        disclaimer = api.disclaimer
    )
}

internal fun parseGrid(api: PageV2, deviceType: DeviceType): Grid {
    // The ratio is unit height over unit width; for example, 300 by 200 gives 1.5.
    val aspectRatio = (api.unitHeight.orZero() / api.unitWidth.orZero())
    val finalGrid = api.grids?.get(deviceType.value)
        .let { g ->
            if (g != null) {
                Grid(
                    rows = g.rowCount ?: 1,
                    columns = g.colCount ?: 1,
                    aspectRatio = aspectRatio
                )
            } else {
                null
            }
        }
    return finalGrid
        ?: Grid(
            rows = 1,
            columns = 1,
            aspectRatio = 1.0
        )
}

internal fun SubCategory.subcategory(): Filters.Category? {
    // Titles are trimmed first, so whitespace-only titles give null and are dropped by
    // Category.category.
    titleEn?.trim()?.takeIf { it.isNotEmpty() }?.let {
        return Filters.Category(it)
    }
    return null
}

internal fun BlockV2.toCarousel(deviceType: String): Publication.Page.Cell.CarouselBlock? {
    val coordinates = placement?.get(deviceType)?.coordinates
    // Every inner block gets the outer block's coordinates for this device. A carousel with no
    // inner block list, or with no inner blocks that map, returns null.
    val innerBlocks = this.carouselBlocks?.mapNotNull { block ->
        block.toImageBlock(coordinates = coordinates)
    }?.toMutableList() ?: return null

    val firstBlock = innerBlocks.firstOrNull() ?: return null
    // The outer block's own image becomes the first slide, but the spans were already taken from
    // the first inner block before it was inserted.
    toImageBlock()?.let { innerBlocks.add(0, it) }

    return Publication.Page.Cell.CarouselBlock(
        rowSpan = firstBlock.rowSpan,
        columnSpan = firstBlock.columnSpan,
        configuration = CarouselConfig(
            animationEffect = effect ?: "appear",
            showControls = controls ?: true,
            shouldAutoScroll = advance ?: false,
            autoScrollInterval = fraDur ?: 2.0,
            transitionDuration = transDur ?: 1.0
        ),
        images = innerBlocks
    )
}

internal fun BlockV2.toCenterVideoBlock(deviceType: String): Publication.Page.Cell.CenterVideoBlock? {
    // The block's own image is the backdrop, and without it no center-video block is built.
    val imageBlock = toImageBlock(deviceType = deviceType) ?: return null

    val clickRegions = products.orEmpty()
        .mapNotNull { product ->
            product.takeIf {
                // This filter ignores case on the raw string, unlike the ActionType checks used
                // elsewhere, so values such as "play" also match here.
                it.actionType?.lowercase()?.startsWith("play") == true
            }
        }
        .groupBy { product ->
            determineCenterVideoUrl(product.actionType, product.contentSource)
        }
        .filter { (key, _) -> key.isNotEmpty() }
        .mapValues { (_, values) ->
            values
                .mapNotNull { product ->
                    product.clickRegions?.map { region ->
                        ClickRegion(
                            x = region.left.orZero() / 100,
                            y = region.top.orZero() / 100,
                            width = region.width.orZero() / 100,
                            height = region.height.orZero() / 100,
                            value = Event.Sku("")
                        )
                    }
                }
                .flatten()
        }

    val allRegions = clickRegions.values.flatten()

    // With no usable video URL the block is not a center video, and the caller drops it.
    if (clickRegions.isEmpty()) {
        return null
    }

    return Publication.Page.Cell.CenterVideoBlock(
        imageBlock = imageBlock,
        centerVideos = clickRegions,
        clickRegions = allRegions
    )
}

internal fun CarouselBlockV2.toImageBlock(coordinates: List<Int>?): Publication.Page.Cell.ImageBlock? {
    val image = if (images != null && images!!.size == 4) {
        // With exactly four images, the list is sorted by resolution, highest first, and the
        // second one is taken; resolutions 4,3,2,1 pick 3. Any other count takes the first image.
        images?.sortedByDescending { it.resolution }?.drop(1)?.first()
    } else {
        images?.firstOrNull()
    }

    val imageUrl = image?.image.orEmpty().let { escapeUrlString(it) }

    // Both spans are required, and a missing span drops the inner block from the carousel.
    val rowSpan = rowSpan ?: return null
    val colSpan = colSpan ?: return null

    return Publication.Page.Cell.ImageBlock(
        rowSpan = rowSpan,
        columnSpan = colSpan,
        origin = (coordinates?.takeIf {
            it.isNotEmpty()
        })?.let {
            Pair(it[0], it[1])
        },
        imageUrl = imageUrl.let { escapeUrlString(it) },
        products = products?.mapNotNull { extractProduct(it) } ?: listOf(),
        animations = products?.mapNotNull { extractAnimation(it) } ?: listOf()
    )
}

internal fun BlockV2.toImageBlock(isAdPage: Boolean = false, deviceType: String? = null): Publication.Page.Cell.ImageBlock? {
    // The same four-image rule as the carousel variant: the second-highest resolution is used.
    val image = if (images != null && images!!.size == 4) {
        images?.sortedByDescending { it.resolution }?.drop(1)?.first()
    } else {
        images?.firstOrNull()
    }

    val imageUrl = image?.image.orEmpty().let { escapeUrlString(it) }

    // Ad pages force every block to 1x1, but a missing span still drops the block.
    val rowSpan = rowSpan?.let { if (!isAdPage) it else 1 } ?: return null
    val colSpan = colSpan?.let { if (!isAdPage) it else 1 } ?: return null

    return Publication.Page.Cell.ImageBlock(
        rowSpan = rowSpan,
        columnSpan = colSpan,
        origin = deviceType?.let { placement?.get(it) }?.coordinates?.takeIf {
            it.isNotEmpty()
        }?.let {
            Pair(
                it[0], // Row
                it[1]  // Col
            )
        },
        imageUrl = imageUrl.let { escapeUrlString(it) },
        products = (products?.mapNotNull { extractProduct(it) }?.toMutableList() ?: mutableListOf())
            .apply {
                // When no product gave a click target, the block's own link becomes one full-size
                // URL region. With no usable link, the list stays empty.
                if (isEmpty()) {
                    val url = mobileLinkUrl
                        ?: linkUrl.takeIf { !isAdPage } // Only fall back to `linkUrl` when not an ad page
                        ?: return@apply
                    add(
                        ClickableProduct(
                            "",
                            clickRegions = listOf(
                                ClickRegion(
                                    0.0,
                                    0.0,
                                    1.0,
                                    1.0,
                                    Event.Url(url.toString())
                                )
                            )
                        )
                    )
                }
            },
        animations = products?.mapNotNull { extractAnimation(it) } ?: listOf()
    )
}

internal fun BlockV2.toVideoBlock(deviceType: String): Publication.Page.Cell.VideoBlock? {
    // The video block needs its image block; without one the caller drops the block.
    val imageBlock = toImageBlock(deviceType = deviceType) ?: return null

    // Every product contributes video regions, not only the Inblock ones; extractVideoRegions
    // decides per product.
    val videoRegions = products.orEmpty()
        .map { product ->
            extractVideoRegions(product)
        }.flatten()

    val clickRegions = products.orEmpty()
        .mapNotNull { product ->
            val actionType = ActionType.fromString(product.actionType)

            // We only care about the "Inblock" interactions from this function
            if (actionType?.startsWith("Inblock") != true) {
                return@mapNotNull null
            }

            // Each Inblock product gives at most one click region, taken from its first region,
            // with an empty Sku event.
            product.clickRegions
                ?.firstOrNull()
                ?.let { region ->
                    ClickRegion(
                        x = region.left.orZero() / 100,
                        y = region.top.orZero() / 100,
                        width = region.width.orZero() / 100,
                        height = region.height.orZero() / 100,
                        value = Event.Sku("")
                    )
                }
        }

    // Playback settings are taken from the first product
    val autoplaySettings = if (!products.isNullOrEmpty()) {
        products!!.first().let { product ->
            val delay = product.inblockDelay?.toDoubleOrNull() ?: 2.0
            VideoPlayback(
                autoplayDelay = delay,
                shouldAutoplay = product.inblockAutoplay ?: false,
                shouldLoop = product.inblockLoop ?: false,
                isAudioEnabled = product.inblockAudio ?: false,
                showControls = product.inblockControls ?: false
            )
        }
    } else {
        // Pages with no products get the VideoPlayback defaults.
        VideoPlayback()
    }

    return Publication.Page.Cell.VideoBlock(
        imageBlock = imageBlock,
        clickRegions = clickRegions,
        videoRegions = videoRegions,
        configuration = autoplaySettings
    )
}

internal fun PageV2.page(
    orientation: Orientation,
    aspectRatio: Double,
    isBlockedFlyer: Boolean,
    apiGrid: Map<String, com.tortano.android.bellatec.network.models.Grid>? = null
): Publication.Page {
    val isVertical = orientation == Orientation.VERTICAL
    val device = if (isVertical) DeviceType.PHONE else DeviceType.DESKTOP

    // Vertical pages read the phone grid and all others read the desktop grid.
    val grid = if (isVertical) apiGrid?.get(device.value) else apiGrid?.get(DeviceType.DESKTOP.value)

    // Counts every block, hidden ones included, and treats a missing list as one cell.
    val cellsOrigin = blocks?.size ?: 1

    // Rows and columns of the page grid depend on the orientation
    // and on whether the flyer is a blocked flyer.
    val totalCells = when {
        // Blocked flyers take the configured grid, defaulting to 1000 rows by 4 columns when
        // vertical or 4 rows by 1000 columns when horizontal. Other flyers lay the blocks out in a
        // single column or row, so three blocks vertical give 3 rows and 1 column.
        isVertical && isBlockedFlyer -> Pair(grid?.rowCount ?: 1000, grid?.colCount ?: 4)
        isVertical -> Pair(cellsOrigin, 1)
        isBlockedFlyer -> Pair(grid?.rowCount ?: 4, grid?.colCount ?: 1000)
        else -> Pair(1, cellsOrigin)
    }

    val blockList = mutableListOf<Publication.Page.Cell.Block>()

    blocks?.forEach { block ->
        val placement = block.placement?.get(device.value)

        // Only an explicit visible=false hides a block; a missing placement keeps it.
        if (placement?.visible == false) return@forEach

        val blockType = determineBlockType(block)

        val mappedBlock = when (blockType) {
            Publication.Page.Cell.BlockType.IMAGE -> block.toImageBlock(deviceType = device.value)
            Publication.Page.Cell.BlockType.VIDEO -> block.toVideoBlock(deviceType = device.value)
            Publication.Page.Cell.BlockType.CAROUSEL -> block.toCarousel(deviceType = device.value)
            Publication.Page.Cell.BlockType.CENTER_VIDEO -> block.toCenterVideoBlock(deviceType = device.value)
        }

        // Unlike the other page overload, blocks keep their input order with no sorting, and this
        // page has no page number or footer.
        if (mappedBlock != null) {
            blockList.add(mappedBlock)
        }
    }

    return Publication.Page(
        grid = Grid(
            rows = totalCells.first,
            columns = totalCells.second,
            aspectRatio = aspectRatio
        ),
        content = Publication.Page.Content(
            blockList
        ),
        null,
        null,
        null
    )
}
