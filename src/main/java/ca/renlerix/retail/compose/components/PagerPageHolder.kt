package ca.renlerix.retail.compose.components

import androidx.compose.foundation.pager.PagerState

// Wraps a pager state and exposes its current page.
class PagerPageHolder(val pagerState: PagerState) {
    /**
     * Reads through to the pager state on every access, so readers see page changes.
     */
    val currentPage: Int
        get() = pagerState.currentPage
}
