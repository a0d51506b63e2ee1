package ca.renlerix.retail.compose.components

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** Scrolls the pager to [page] with its animation; PagerScrollSetter launches it in the pager's scope. */
class PagerScrollAction(
    private val pagerState: PagerState,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(page)
    }
}
