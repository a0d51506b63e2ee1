/*
 * Whenever the fragment is at least STARTED, each view model state in which the weekly offers page
 * loaded successfully with at least one type filter builds a new image banner ContentCardManager
 * and stores it in contentCardHandler.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import ca.renlerix.retail.braze.contentcard.BannerType
import ca.renlerix.retail.braze.contentcard.ContentCardManager
import kotlinx.coroutines.flow.collectLatest
import offers.ui.state.OffersScreenState

/**
 * Subscribe to Braze Content Cards.
 */
internal suspend fun OffersFragment.subscribeToContentCard() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.getState().collectLatest { uiState ->
            val screenState = uiState.weeklyOffersPageLoadState
            // Loading or error states, or an empty type filter list, leave contentCardHandler as
            // it was.
            if (screenState is OffersScreenState.Success && screenState.offersState.availableFilers.typeFilters.isNotEmpty()) {
                contentCardHandler = ContentCardManager(
                    requireContext(),
                    OffersContentCardsHandler(this@subscribeToContentCard),
                    BannerType.ImageBanner
                )
            }
        }
    }
}
