/*
 * Watches the screen state and, while a pending deepLink is set, applies it once the tab it
 * targets reaches a usable state. An offer-details link opens the matching offer through
 * state.navigations. An offers-list link marks matching filter chips as selected and sends
 * SetFilters. Empty or Error pages, unsupported tabs and completed links all clear deepLink, so
 * later emissions skip it.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import offers.ui.state.OffersScreenState

internal suspend fun OffersViewModel.subscribeForDeepLink() {
    // Runs for every emitted screen state. The deepLink property, not the state, decides whether
    // there is work, so a link set later is picked up on the next emission.
    getState().collectLatest { offersState ->
        val deeplink = deepLink ?: return@collectLatest

        // only the weekly and swap tabs can handle a deep link
        val pageState: OffersScreenState = when (deeplink.screenType) {
            ScreenType.ValleNex -> offersState.valleNexPageLoadState
            ScreenType.WeeklyOffers -> offersState.weeklyOffersPageLoadState
            else -> {
                // Links for any other tab are dropped without any action.
                deepLink = null
                return@collectLatest
            }
        }

        when(deeplink) {
            is OffersDeepLink.OpenOfferDetailsDeepLink -> {
                val offerCode: String = deeplink.offerCode
                val screenType: ScreenType = deeplink.screenType

                when(pageState) {

                    is OffersScreenState.Empty, is OffersScreenState.Error -> deepLink = null

                    is OffersScreenState.InitialLoading -> if (screenType == ScreenType.ValleNex) {
                        setEvent(OffersAction.OnActiveTabChanged(screenType))
                    }

                    is OffersScreenState.Success -> {
                        val foundOffer = pageState.offersState.offerTiles.find { offer ->
                            offer.code == offerCode
                        }

                        // An unknown offer code drops the link silently. The send runs in its own
                        // coroutine on state.scope, so collectLatest moving on to a newer state
                        // does not cancel it.
                        if (foundOffer != null) {
                            state.scope.launch {
                                state.navigations.send(OffersEvent.OpenOffersDetailInfo(screenType, foundOffer))
                            }
                        }
                        deepLink = null
                    }
                }

            }

            is OffersDeepLink.OpenOffersListDeepLink -> {
                val screenType = deeplink.screenType
                val storeFilter = deeplink.filterBrand
                val categoryFilter = deeplink.filterCategory

                when (pageState) {
                    is OffersScreenState.Empty,
                    is OffersScreenState.Error -> deepLink = null

                    is OffersScreenState.InitialLoading -> if (screenType == ScreenType.ValleNex) {
                        setEvent(OffersAction.OnActiveTabChanged(screenType))
                    }

                    is OffersScreenState.Success -> {
                        val offersData = pageState.offersState

                        // the matching filter gets selected, the others stay as they are
                        val categoryFilters = offersData.availableFilers.categoryFilters.map { filterChipData ->
                            if (filterChipData.filterLabel == categoryFilter) filterChipData.copy(selected = true)
                            else filterChipData.copy()
                        }

                        val storeFilters = offersData.availableFilers.storeFilters.map { filterChipData ->
                            if (filterChipData.filterLabel == storeFilter) filterChipData.copy(selected = true)
                            else filterChipData.copy()
                        }

                        val filters = offersData.availableFilers.copy(
                            storeFilters = storeFilters,
                            categoryFilters = categoryFilters
                        )
                        // The rebuilt filters are applied by sending SetFilters, then the link is
                        // cleared so the next emission does not apply them again.
                        setEvent(OffersAction.SetFilters(screenType, filters))
                        deepLink = null
                    }
                }
            }
        }
    }
}
