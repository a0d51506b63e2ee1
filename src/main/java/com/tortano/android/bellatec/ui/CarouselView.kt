/*
 * Shows a list of image blocks as a carousel in one of three modes chosen by the string
 * config.animationEffect: "appear" swaps pages instantly, "fading" cross-fades, and "slide"
 * scrolls a HorizontalPager. CarouselView converts the pixel size to dp and hosts MediaCarousel.
 * MediaCarousel preloads every image with Coil and runs an optional auto-scroll loop. It also
 * draws optional previous/next buttons around the dot indicators. In "appear" and "fading" mode,
 * the page is the currentPage state; in "slide" mode, it is the pager state, and visualPage holds
 * the target page so the dots move before the scroll finishes. Each page is a ProductView that
 * loads its own image and gets its click regions once it has been laid out. Wrapping around in
 * slide mode goes through scrollThroughPagesSequentially, which animates across every page in
 * between.
 */
package com.tortano.android.bellatec.ui

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import coil.imageLoader
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.tortano.android.bellatec.CarouselConfig
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.xml.ProductView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * Width and height arrive in pixels and are turned into dp by toDp, so the carousel fills exactly
 * the given pixel box on any screen density.
 */
@Composable
fun CarouselView(
    images: List<Publication.Page.Cell.ImageBlock>,
    width: Float,
    height: Float,
    config: CarouselConfig,
    onEvent: (Event) -> Unit
) {
    val context = LocalContext.current

    val dpWidth: Float = context.toDp(width)
    val dpHeight: Float = context.toDp(height)

    Column(
        modifier = Modifier
            .wrapContentSize()
            .width(dpWidth.dp)
            .height(dpHeight.dp)
    ) {
        MediaCarousel(
            list = images,
            config = config,
            onEvent = { onEvent(it) }
        )
    }
}

@Composable
fun MediaCarousel(
    list: List<Publication.Page.Cell.ImageBlock>,
    config: CarouselConfig,
    onEvent: (Event) -> Unit
) {
    // The list is assumed to be non-empty, because pageCount is used as a modulus below. A change
    // in list size is picked up because the pageCount lambda is read again by the pager.
    val pageCount = list.size
    val pagerState = rememberPagerState(pageCount = { pageCount })
    val coroutineScope = rememberCoroutineScope()
    // currentPage drives the "appear" and "fading" modes. visualPage is the destination that the
    // slide-mode dots show while a pager scroll is still running.
    var currentPage by remember { mutableIntStateOf(0) }
    var visualPage by remember { mutableIntStateOf(0) }

    // Preload images for optimal loading
    val context = LocalContext.current
    val imageLoader = context.imageLoader

    // Keyed on Unit, so this runs once while the composable stays in composition. execute
    // suspends, so the images are fetched one after another and the results are thrown away. Only
    // the memory and disk caches are filled, using the same original size and cache policies as
    // the per-page requests in CarouselImageBlock.
    LaunchedEffect(Unit) {
        list.forEach {
            val request = coil.request.ImageRequest
                .Builder(context)
                .data(it.imageUrl)
                .size(coil.size.Size.ORIGINAL)
                .diskCachePolicy(CachePolicy.ENABLED)
                .memoryCachePolicy(CachePolicy.ENABLED)
                .networkCachePolicy(CachePolicy.ENABLED)
                .build()

            imageLoader.execute(request)
        }
    }

    // Launch a loop to automatically scroll to the next page according to the given interval. Note that this
    // effect gets restarted whenever the animation effect or the auto-scroll flag changes.
    LaunchedEffect(config.animationEffect, config.shouldAutoScroll) {
        // The block keeps the config it captured at launch, so a changed autoScrollInterval or
        // transitionDuration alone takes effect only after one of the two keys changes and the
        // effect restarts.
        if (!config.shouldAutoScroll) return@LaunchedEffect
        // wait the configured interval and then scroll to the page after currentPage
        delay((config.autoScrollInterval * 1000).toLong())

        // Runs until the effect is cancelled, either by leaving composition or by a key change;
        // the cancellable delay is where that cancellation lands.
        while (true) {
            // "appear" and "fading" only advance currentPage with wrap-around, e.g. pageCount 3
            // and currentPage 2 gives (2 + 1) % 3 = 0. An unknown effect name does nothing here,
            // and the loop just keeps waiting.
            when (config.animationEffect) {
                "appear" -> { currentPage = (currentPage + 1) % pageCount; visualPage = currentPage }
                "fading" -> { currentPage = (currentPage + 1) % pageCount; visualPage = currentPage }
                "slide" -> try {
                    // Reads the pager's own page rather than currentPage, so auto-scroll continues
                    // from wherever the control buttons left the pager. If another scroll on the
                    // same pager interrupts this animation, the catch calls ensureActive, which
                    // rethrows only when this effect itself is cancelled, so the loop survives an
                    // interrupted animation.
                    val current = pagerState.currentPage
                    val next = (current + 1) % pageCount
                    // Only true on the last page. With 4 pages and a 1 s transition, the pager
                    // goes 3→2→1→0 at 333 ms per step instead of jumping straight back. With a
                    // single page, start and end are both 0 and nothing scrolls.
                    if (current == pageCount - 1 && next == 0) {
                        // Wrap to start: Use scrollThroughPagesSequentially for animated transition
                        visualPage = 0
                        scrollThroughPagesSequentially(
                            state = pagerState,
                            startPage = current,
                            endPage = 0,
                            durationMillis = (config.transitionDuration * 1000).toInt()
                        )
                    } else {
                        visualPage = next
                        // Use animateScrollToPage for smooth transition
                        pagerState.animateScrollToPage(
                            page = next,
                            animationSpec = androidx.compose.animation.core.tween(
                                durationMillis = (config.transitionDuration * 1000).toInt()
                            )
                        )
                    }
                } catch (e: CancellationException) { ensureActive() }
            }
            // In slide mode, animateScrollToPage suspends until the animation ends, so the
            // interval counts from the end of the scroll. In the other modes, the state change is
            // instant and the cross-fade runs during this wait.
            delay((config.autoScrollInterval * 1000).toLong())
        }
    }

    // The Box stacks the controls row over the page content; an unknown animationEffect draws only
    // the controls.
    Box(modifier = Modifier) {
        when(config.animationEffect) {
            "appear" -> key(currentPage) {
                // key(currentPage) disposes the old AndroidView and builds a new one on each
                // change. The image and click regions are set only in the AndroidView factory, so
                // a reused view would keep showing the first image.
                CarouselImageBlock(
                    image = list[currentPage],
                    onEvent = onEvent
                )
            }
            "fading" -> Crossfade(
                targetState = currentPage,
                animationSpec = androidx.compose.animation.core.tween(
                    durationMillis = (config.transitionDuration * 1000).toInt()
                )
            ) { page ->
                CarouselImageBlock(
                    image = list[page],
                    onEvent = onEvent
                )
            }
            "slide" -> HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 0.dp),
                beyondViewportPageCount = 1,
                userScrollEnabled = false
            ) { page ->
                CarouselImageBlock(
                    image = list[page],
                    onEvent = onEvent
                )
            }
        }

        // The buttons launch their scrolls in the composition's coroutine scope, so a tap can
        // interrupt a running auto-scroll animation on the same pager.
        if (config.showControls) {
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(modifier = Modifier.size(44.dp)) {
                    IconButton(
                        onClick = {
                            coroutineScope.launch {
                                if (config.animationEffect == "slide") {
                                    val current = pagerState.currentPage
                                    // Steps back with wrap-around: with pageCount 4, page 0 gives
                                    // 4 - 1 = 3, and page 2 gives 2 - 1 = 1.
                                    val previous = (if (pagerState.currentPage - 1 < 0) pageCount else pagerState.currentPage) - 1
                                    // Going back from the first page to the last page scrolls
                                    // forward through every page, 0→1→2→3, because the step is +1
                                    // whenever endPage is greater than startPage.
                                    if (current == 0 && previous == pageCount - 1) {
                                        // Wrap to the last page through all pages in between
                                        visualPage = pageCount - 1
                                        scrollThroughPagesSequentially(
                                            state = pagerState,
                                            startPage = current,
                                            endPage = previous,
                                            durationMillis = (config.transitionDuration * 1000).toInt()
                                        )
                                    } else {
                                        // visualPage is set before the animation starts, so the
                                        // dots update at once rather than when the scroll
                                        // finishes.
                                        visualPage = previous
                                        pagerState.animateScrollToPage(
                                            page = previous,
                                            animationSpec = androidx.compose.animation.core.tween(
                                                durationMillis = (config.transitionDuration * 1000).toInt()
                                            )
                                        )
                                    }
                                } else {
                                    // The same wrap-around formula as the slide branch, applied to
                                    // currentPage; Crossfade or key then swap the shown page.
                                    currentPage = (if (currentPage - 1 < 0) pageCount else currentPage) - 1
                                    visualPage = currentPage
                                }
                            }
                        }
                    ) {
                        Text(text="<")
                    }
                }
                Spacer(modifier = Modifier.size(7.dp))
                // The pagerState argument here only supplies DotIndicators' default value; because
                // a page is always passed explicitly, the dots follow visualPage or currentPage.
                DotIndicators(pageCount, pagerState, if(config.animationEffect == "slide") visualPage else currentPage )
                Box(modifier = Modifier.size(44.dp)) {
                    IconButton(
                        onClick = {
                            coroutineScope.launch {
                                if (config.animationEffect == "slide") {
                                    val current = pagerState.currentPage
                                    // Mirrors the auto-scroll step: a normal one-page animation,
                                    // except on the last page, where it runs back to 0 through
                                    // every page.
                                    val next = (pagerState.currentPage + 1) % pageCount
                                    if (current == pageCount - 1 && next == 0) {
                                        // Wrap to the first page through all pages in between
                                        visualPage = 0
                                        scrollThroughPagesSequentially(
                                            state = pagerState,
                                            startPage = current,
                                            endPage = 0,
                                            durationMillis = (config.transitionDuration * 1000).toInt()
                                        )
                                    } else {
                                        visualPage = next
                                        pagerState.animateScrollToPage(
                                            page = next,
                                            animationSpec = androidx.compose.animation.core.tween(
                                                durationMillis = (config.transitionDuration * 1000).toInt()
                                            )
                                        )
                                    }
                                } else {
                                    // Equivalent to (currentPage + 1) % pageCount; for example, 3
                                    // pages starting at 2 gives 0.
                                    currentPage = if (currentPage + 1 != pageCount) currentPage + 1 else 0
                                    visualPage = currentPage
                                }
                            }
                        }
                    ) {
                        Text(text=">")
                    }
                }
            }
        }
    }
}

/**
 * Hosts one page as a ProductView on a white surface and wires each product's click regions to
 * onEvent.
 */
@Composable
private fun CarouselImageBlock(
    image: Publication.Page.Cell.ImageBlock,
    onEvent: (Event) -> Unit
) {
    Surface(
        color = Color.White,
        elevation = 0.dp
    ) {
        // There is no update block, so everything is set up once in the factory; a later change to
        // image does not reach an existing view.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                ProductView(context).apply {
                    imageUrl = image.imageUrl
                    // Load the image into the view with Coil
                    val url = imageUrl
                    val loader = context.imageLoader
                    // The image loads straight into the view at its original size. The view is
                    // transparent while loading and red if the load fails.
                    val request = ImageRequest.Builder(this.context)
                        .data(url)
                        .target(this)
                        .size(coil.size.Size.ORIGINAL)
                        .diskCachePolicy(CachePolicy.ENABLED)
                        .memoryCachePolicy(CachePolicy.ENABLED)
                        .networkCachePolicy(CachePolicy.ENABLED)
                        .placeholder(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        .error(ColorDrawable(android.graphics.Color.RED))
                        .build()
                    loader.enqueue(request)

                    // If the view already has a finished layout, the click regions are attached
                    // now; otherwise they wait for the first layout pass, so they are applied to a
                    // view that has real bounds.
                    if (isLaidOut && !isLayoutRequested) {
                        image.products.forEach { product ->
                            setClickRegions(product.clickRegions) { onEvent(it) }
                        }
                    } else {
                        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                            override fun onLayoutChange(
                                view: View,
                                left: Int,
                                top: Int,
                                right: Int,
                                bottom: Int,
                                oldLeft: Int,
                                oldTop: Int,
                                oldRight: Int,
                                oldBottom: Int
                            ) {
                                // The listener removes itself first, so the regions are attached
                                // after one layout only and not again on every later resize.
                                view.removeOnLayoutChangeListener(this)
                                image.products.forEach { product ->
                                    setClickRegions(product.clickRegions) { onEvent(it) }
                                }
                            }
                        })
                    }
                }
            }
        )
    }
}

/**
 * Draws one 12 dp circle per page, black for staticPage and gray for the rest. Each dot is
 * followed by a 12 dp gap, except the last, which gets 3 dp; for example, 3 pages take 36 + 12 +
 * 12 + 3 = 63 dp.
 */
@Composable
fun DotIndicators(pageCount: Int, pagerState: PagerState, staticPage: Int = pagerState.currentPage) {
    repeat(pageCount) { index ->
        val color = if (staticPage == index) Color.Black else Color.Gray
        val width = 12.dp
        Box(
            modifier = Modifier
                .size(width)
                .background(color, shape = androidx.compose.foundation.shape.CircleShape)
        )
        Spacer(modifier = Modifier.size(if (index == pageCount - 1) 3.dp else width))
    }
}

// Function to scroll through pages sequentially (for wrap-around)
suspend fun scrollThroughPagesSequentially(
    state: PagerState,
    startPage: Int,
    endPage: Int,
    durationMillis: Int
) {
    // The direction comes only from the page numbers, so a wrap from the last page to 0 always
    // walks backwards through every page.
    val step = if (endPage > startPage) 1 else -1

    // Calculate duration per page for smooth transition
    val pagesToScroll = kotlin.math.abs(endPage - startPage)
    // The max with 1 prevents division by zero when start equals end; in that case the loop below
    // never runs.
    val totalPages = kotlin.math.max(1, pagesToScroll)
    // Integer division can drop a few milliseconds: 1000 ms over 3 pages gives 333 ms per page,
    // 999 ms in total.
    val durationPerPage = durationMillis / totalPages

    var currentPage = startPage

    // Each animateScrollToPage suspends until its step finishes, so the pages pass one at a time.
    // LinearEasing keeps the speed even from one step to the next.
    while (currentPage != endPage) {
        // Move one page towards the end page
        val nextPage = (currentPage + step)
        currentPage = nextPage
        state.animateScrollToPage(
            page = currentPage,
            animationSpec = androidx.compose.animation.core.tween(
                durationMillis = durationPerPage,
                easing = LinearEasing
            )
        )
    }
}

/**
 * Converts pixels to dp using the screen density, e.g. 1080 px at density 2.625 gives about 411.4
 * dp.
 */
fun Context.toDp(px: Float): Float {
    return px / resources.displayMetrics.density
}
