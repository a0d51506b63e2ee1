/*
 * Draws a centred row of sizeIndicators small circular dots, one for each pager page, and colours
 * the dot whose index matches pagerState.currentPage differently from the rest.
 */
package app.pager.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.ui.typography.Spacing
import androidx.compose.ui.res.colorResource
import androidx.compose.foundation.shape.CircleShape

@Composable
fun LandingPageIndicators(pagerState: PagerState, sizeIndicators: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // Iterations run from 0 until sizeIndicators, which matches zero-based page indices; with
        // 3 indicators and currentPage 1, the middle dot is highlighted. A count of zero or less
        // draws no dots.
        repeat(sizeIndicators) { iteration ->
            val isCurrentPageActive = pagerState.currentPage == iteration
            val padding = Spacing.TINY_8.space
            // Each dot is 8dp wide with TINY_8 padding on both sides, so neighbouring dots are
            // separated by twice that padding.
            Box(
                modifier = Modifier
                    .padding(horizontal = padding)
                    .size(8.dp)
                    .background(
                        color = if (isCurrentPageActive) {
                            colorResource(id = 2131100407)
                        } else {
                            colorResource(id = 2131100381)
                        },
                        shape = CircleShape
                    )
                    .testTag("landingPageIndicators")
            )
        }
    }
}
