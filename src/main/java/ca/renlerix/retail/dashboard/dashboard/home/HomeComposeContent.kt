/*
 * Draws the scrollable home content for the fragment. While the view model reports loading, it
 * also draws a small loading animation.
 */
package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import ca.renlerix.retail.compose.components.LoadingIndicators

internal class HomeComposeContent(
    private val fragment: TriangleDashBoardHomeFragment,
    private val stateMap: Map<String, @JvmSuppressWildcards Any>,
) {

    /**
     * The values in stateMap are cast to callbacks without a check. An entry of another type only
     * fails when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun invoke() {
        val isLoading = fragment.viewModel.isLoading.observeAsState()
        showScrollableHome(
            stateMap as Map<String, (Array<Any?>) -> Unit>,
            fragment.viewModel,
            fragment.cttUserSettings,
            fragment.analyticsEventBus,
        )
        // A null loading state counts as not loading. The indicator is composed after the home
        // content.
        if (isLoading.value == true) {
            LoadingIndicators.showSmallLottieLoadingBox()
        }
    }
}
