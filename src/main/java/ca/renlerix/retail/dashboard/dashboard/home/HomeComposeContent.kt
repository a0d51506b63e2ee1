package ca.renlerix.retail.dashboard.dashboard.home

import androidx.compose.runtime.Composer
import ca.renlerix.retail.compose.components.LoadingIndicators
import composestate.ComposeStateHelper

internal class HomeComposeContent(
    private val fragment: TriangleDashBoardHomeFragment,
    private val stateMap: Map<String, @JvmSuppressWildcards Any>,
) : (Composer, Int) -> Unit {

    /**
     * Builds the home screen and draws a loading box while isLoading is true.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if (composer.p(changed and 1, changed and 3 != 2)) {
            val isLoading = ComposeStateHelper.collectState(fragment.viewModel.isLoading, composer, 0)
            HomeComposables.showScrollableHome(
                stateMap,
                fragment.viewModel,
                fragment.cttUserSettings,
                fragment.analyticsEventBus,
                composer,
                0
            )
            // A null isLoading counts as not loading. The loading box is emitted after the
            // scrollable home, so the home content stays in place under it.
            if (isLoading.value == true) {
                composer.O(-1870704550)
                LoadingIndicators.showSmallLottieLoadingBox(composer, 0)
            } else {
                composer.O(-1879039582)
            }
            composer.I()
        } else {
            composer.G()
        }
    }
}
