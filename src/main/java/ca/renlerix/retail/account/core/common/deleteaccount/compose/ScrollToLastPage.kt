/*
 * Animates a pager to its last page, index pageCount - 1.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToLastPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(page = pagerState.pageCount - 1)
}
