package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.pager.PagerState

/**
 * Suspends until the animation ends, so it must be called from a coroutine scope.
 */
suspend fun ScrollToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = 1)
}
