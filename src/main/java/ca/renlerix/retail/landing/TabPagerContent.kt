/*
 * Renders one landing carousel page for each pager index from the view model's carousel items.
 */
package ca.renlerix.retail.landing

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import app.pager.ui.LandingPageContent

/**
 * Pager composable scrolling for the landing page.
 */
class TabPagerContent(private val viewModel: LandingViewModel) {

    @Composable
    operator fun PagerScope.invoke(page: Int) {
        // page is used directly as the index into carouselItems, so the pager's page count must
        // match it.
        LandingPageContent(valueProp = viewModel.carouselItems.get(page))
    }
}
