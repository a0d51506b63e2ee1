package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow

/**
 * Track user scrolling for a LazyList to facilitate conditional UI (ex hide/show for the search bar)
 *
 */
@Composable
fun LazyListState.onVerticalScroll(onScroll: (scrollPosition: Int) -> Unit) {
    // Keyed on the list state, so a new state restarts collection. snapshotFlow emits only when
    // the offset changes.
    LaunchedEffect(this) {
        snapshotFlow {
            // This is the pixel offset within the first visible item, not the total scroll
            // distance.
            firstVisibleItemScrollOffset
        }.collect { onScroll(it) }
    }
}
