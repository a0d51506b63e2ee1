/*
 * Shows a horizontally swiping set of composable banners, followed by a row of page-indicator dots
 * when there is more than one banner. MarketingBannerPager owns the PagerState and passes it to
 * PagerIndicator. PagerIndicator wraps the state in a PagerPageHolder and hands it to
 * PagerIndicatorLayout. The layout draws one unselected dot per page and a single selected dot
 * shifted onto the current page. Tapping a dot calls back to PagerIndicator, which animates the
 * pager to that page inside a coroutine.
 */
package ca.renlerix.retail.compose.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.launch

import app.ui.typography.Spacing

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MarketingBannerPager(
    height: Dp,
    listItems: ArrayList<@Composable () -> Unit>,
) {
    // The pager re-reads this lambda for its page count, so the number of pages equals
    // listItems.size.
    val pagerState = rememberPagerState { listItems.size }
    // contentPadding uses the height parameter as horizontal padding, so each page is inset by
    // that amount on the left and right.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        pageSpacing = Spacing.SMALL_16.space,
        contentPadding = PaddingValues(horizontal = height),
        verticalAlignment = Alignment.Top,
    ) { index ->
        // One page per item (pageCount = size, and the indicator's dot i is page i).
        val cItem: (@Composable () -> Unit)? = listItems.getOrNull(index)

        // Any null item shows a plain 170 dp placeholder box instead of content.
        if (cItem != null) {
            cItem()
        } else {
            Box(
                modifier = Modifier
                    .height(170.dp)
                    .fillMaxWidth()
                    .background(Color.LightGray)
            )
        }
    }

    // Because the Column fills the available width and height and centres its children, the
    // indicator ends up horizontally centred.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // With zero or one item there is nothing to switch between, so no indicator is drawn.
        if (listItems.size > 1) {
            // Indicator logic
            val spaceSelectedItems = if (listItems.size < 7) {
                // Lists of 2 to 6 items get TINY_8 dots.
                Spacing.TINY_8.space
            } else {
                // From 7 items upward the dots shrink to TINY_5. For example, 7 items use TINY_5,
                // which keeps the row narrower.
                Spacing.TINY_5.space
            }

            // The dot size also sets this spacer's top padding, so the gap above the dots shrinks
            // along with them.
            Spacer(modifier = Modifier.padding(top = spaceSelectedItems))

            // Only indicatorWidth is passed. indicatorHeight and itemSpace default to it, so each
            // dot is square and the gaps between dots match the dot width.
            PagerIndicator(
                pagerState = pagerState,
                numberOfItems = listItems.size,
                modifier = Modifier
                    .padding(top = Spacing.TINY_8.space)
                    .testTag("dashboard:marketingBannerIndicator"),
                indicatorWidth = spaceSelectedItems
            )
        }
    }
}

/**
 * By default the selected colour is the current content colour at the current content alpha. The
 * unselected colour is that same colour at disabled alpha.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun PagerIndicator(
    pagerState: PagerState,
    numberOfItems: Int,
    modifier: Modifier,
    pageIndexMapping: (Int) -> Int = { it },
    selectedColor: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
    unselectedColor: Color = selectedColor.copy(alpha = ContentAlpha.disabled),
    indicatorWidth: Dp,
    indicatorHeight: Dp = indicatorWidth,
    itemSpace: Dp = indicatorWidth,
    shape: Shape = CircleShape,
) {
    // This scope is tied to the composition, so a scroll animation started from a tap is cancelled
    // if the indicator leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // A new holder is created only when a different PagerState is passed in.
    val pageHolder = remember(pagerState) { PagerPageHolder(pagerState) }
    PagerIndicatorLayout(
        pagerState = pageHolder,
        pageCount = numberOfItems,
        modifier = modifier,
        pageIndexMapping = pageIndexMapping,
        selectedColor = selectedColor,
        unselectedColor = unselectedColor,
        indicatorWidth = indicatorWidth,
        indicatorHeight = indicatorHeight,
        itemSpace = itemSpace,
        shape = shape,
        onIndicatorClick = { page ->
            coroutineScope.launch { pagerState.animateScrollToPage(page) }
        }
    )
}

@Composable
fun PagerIndicatorLayout(
    pagerState: PagerPageHolder,
    pageCount: Int,
    modifier: Modifier,
    pageIndexMapping: (Int) -> Int,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorWidth: Dp,
    indicatorHeight: Dp,
    itemSpace: Dp,
    shape: Shape,
    onIndicatorClick: (Int) -> Unit,
) {
    // Both sizes are converted to pixels during composition, so the offset block below can work in
    // whole pixels.
    val indicatorWidthPx = LocalDensity.current.run { indicatorWidth.roundToPx() }
    val spacingPx = LocalDensity.current.run { itemSpace.roundToPx() }

    // CenterStart places the selected dot over the first dot until the offset moves it.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(itemSpace),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each dot's index is its page number. The click passes that raw index without
            // applying pageIndexMapping.
            repeat(pageCount) { index ->
                Box(
                    modifier = Modifier
                        .size(indicatorWidth, indicatorHeight)
                        .clip(shape)
                        .background(color = unselectedColor)
                        .clickable { onIndicatorClick(index) }
                )
            }
        }

        // Selected dot, moved over the dot of the current page
        Box(
            modifier = Modifier
                .offset {
                    // The current page is read inside the offset block, so a page change triggers
                    // only relayout. The mapped page is clamped to 0..pageCount-1, and the upper
                    // bound is forced to at least 0 so an empty indicator does not throw.
                    val position = pageIndexMapping(pagerState.currentPage)
                        .coerceIn(0, (pageCount - 1).coerceAtLeast(0))
                    // Each step moves one dot width plus one gap. For example, an 8 px dot, an 8
                    // px gap and position 3 give x = (8 + 8) * 3 = 48.
                    IntOffset(x = (spacingPx + indicatorWidthPx) * position, y = 0)
                }
                .size(indicatorWidth, indicatorHeight)
                .then(
                    if (pageCount > 0) Modifier.background(color = selectedColor, shape = shape) else Modifier
                )
        )
    }
}
