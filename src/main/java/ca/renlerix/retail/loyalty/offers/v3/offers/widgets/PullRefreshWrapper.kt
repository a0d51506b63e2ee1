/*
 * Draws Material's pull-refresh indicator from a refreshing flag and state. The experimental
 * opt-in is kept here, so callers don't need to opt in themselves.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.widgets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable

object PullRefreshWrapper {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun pullRefreshIndicator(refreshing: Boolean, pullRefreshState: PullRefreshState) {
        // No modifier is passed, so the indicator's position depends entirely on the parent
        // layout.
        PullRefreshIndicator(refreshing, pullRefreshState)
    }
}
