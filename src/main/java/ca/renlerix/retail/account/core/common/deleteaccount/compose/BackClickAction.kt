/*
 * Back-press handler for the paged flow; it implements () -> Unit, so it can be passed as a plain
 * lambda.
 */
package ca.renlerix.retail.account.core.common.deleteaccount.compose

import androidx.compose.foundation.pager.PagerState
import kotlin.jvm.functions.FunctionN
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class BackClickAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
    private val callbacks: Map<String, FunctionN<Unit>>
) : () -> Unit {
    override fun invoke() {
        // On page 0 it calls "on back", which must be in the map or the !! throws.
        if (pagerState.currentPage > 0) {
            scope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        } else {
            (callbacks["on back"]!!)()
        }
    }
}
