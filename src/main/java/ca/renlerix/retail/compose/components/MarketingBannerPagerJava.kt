/*
 * Gives the marketing banner pager's composables stable JVM names in a file class named
 * MarketingBannerPager, so Java reaches them as static methods. Each function only forwards its
 * arguments, in the same order, to the Kotlin composable that draws. Those are the banner itself,
 * the indicator driven by a PagerState, and the indicator row driven by a PagerPageHolder with a
 * click callback.
 */
@file:JvmName("MarketingBannerPager")

package ca.renlerix.retail.compose.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.color.ColorToken
import app.ui.typography.AppTextComponents

/* The marketing banner pager's pieces under the names the Java-compiled restart lambdas call (MarketingBannerPager.pagerIndicator ...). */

@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("marketingBanner")
fun marketingBanner(height: Dp, listItems: ArrayList<@Composable () -> Unit>) =
    ca.renlerix.retail.compose.components.MarketingBannerPager(height, listItems)

/**
 * The arguments go to PagerIndicator by position. Reordering either list would silently swap
 * arguments of the same type, such as the two colours or the three Dp sizes, with no type error.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("pagerIndicator")
fun pagerIndicator(
    pagerState: PagerState,
    numberOfItems: Int,
    modifier: Modifier,
    pageIndexMapping: (Int) -> Int,
    selectedColor: Color,
    unselectedColor: Color,
    indicatorWidth: Dp,
    indicatorHeight: Dp,
    itemSpace: Dp,
    shape: Shape,
) = PagerIndicator(
    pagerState, numberOfItems, modifier, pageIndexMapping, selectedColor, unselectedColor,
    indicatorWidth, indicatorHeight, itemSpace, shape,
)

/**
 * The same positional forwarding to PagerIndicatorLayout, which takes a PagerPageHolder in place
 * of a PagerState and gets onIndicatorClick as its last argument.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
@JvmName("indicatorRow")
fun indicatorRow(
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
) = PagerIndicatorLayout(
    pagerState, pageCount, modifier, pageIndexMapping, selectedColor, unselectedColor,
    indicatorWidth, indicatorHeight, itemSpace, shape, onIndicatorClick,
)
