package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Suspends until the animation ends, so it must be called from a coroutine scope.
 */
suspend fun ScrollToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = 1)
}

/** Starts ScrollToFirstPage in the scope; the Java-compiled continue action calls it. */
fun launchScrollToFirstPage(scope: CoroutineScope, pagerState: PagerState) = scope.launch { ScrollToFirstPage(pagerState) }
