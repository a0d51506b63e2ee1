package ca.renlerix.retail.loyalty.offers.v3.offers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.offerlist.OfferStatus
import ca.renlerix.retail.loyalty.offers.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import coil.compose.AsyncImage
import com.braze.models.cards.Card
import com.braze.models.cards.ImageOnlyCard
import offers.ui.state.OffersScreenState
import offers.ui.state.PageLoadState
import offers.ui.state.SwapInProgressPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.SwapOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.SearchBar
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.showLoadingRows
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.NoOfferContent
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.error.showErrorScreen
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.weekly.OfferClickable

/**
 * The offers screen: the weekly and swap tabs, the active tab's offers (a tap opens an offer's details), the two
 * Braze banners around them, pull to refresh, a retry when the tab failed to load, and the filters of the tab. While a
 * swap is in progress the swap tab lists the member's offers that can be given up for it.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun OffersScreenLayout(
    state: OffersPageState,
    openDetails: (OfferTile) -> Unit,
    isTabChanged: (Boolean) -> Unit,
    onWeeklyOfferRefresh: (Boolean) -> Unit,
    onSwapOfferRefresh: (Boolean) -> Unit,
    secondaryCard: Card?,
    bannerImageCard: Card?,
    onCardClicked: (Card) -> Unit,
    openFilters: (OffersFilterSet) -> Unit,
    chooseForSwap: (OfferTile) -> Unit,
    cancelSwap: () -> Unit,
    howToSwap: () -> Unit = {},
    activateAll: (Unit) -> Unit = {},
    searchWeekly: (String) -> Unit = {},
    submitWeeklySearch: (String) -> Unit = {},
    clearWeeklySearch: (Unit) -> Unit = {},
    callPhone: (Int) -> Unit = {},
) {
    val weekly = state.activeTabId == ScreenType.WeeklyOffers
    val refresh = { initial: Boolean -> if (weekly) onWeeklyOfferRefresh(initial) else onSwapOfferRefresh(initial) }
    val pullRefreshState = rememberPullRefreshState(refreshing = false, onRefresh = { refresh(false) })
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = if (weekly) 0 else 1) {
            Tab(selected = weekly, onClick = { isTabChanged(true) }, text = { Text(stringResource(R.string.offers_tab_weekly)) })
            Tab(selected = !weekly, onClick = { isTabChanged(false) }, text = { Text(stringResource(R.string.shortcut_swap_offers)) })
        }
        val swap = state.swapInProgressPageState
        if (!weekly && swap == null) SwapOfferContent(howToSwap)
        if (!weekly && swap != null) {
            SwapInProgress(swap, chooseForSwap, cancelSwap)
        } else when (val page = if (weekly) state.weeklyOffersPageLoadState else state.valleNexPageLoadState) {
            is OffersScreenState.InitialLoading -> Column { showLoadingRows() }
            is OffersScreenState.Empty -> if (weekly) NoOfferContent() else Text(stringResource(R.string.offers_none), Modifier.padding(16.dp))
            is OffersScreenState.Error -> Column {
                showErrorScreen(callPhone)
                Button(onClick = { refresh(true) }, Modifier.padding(16.dp)) { Text(stringResource(R.string.retry)) }
            }
            is OffersScreenState.Success -> Column(Modifier.fillMaxSize()) {
                // With no filters applied the filter screen offers every available filter, else the applied set.
                val filters = { _: Unit ->
                    openFilters(page.offersState.run { if (appliedFilers.isEmpty()) availableFilers else appliedFilers })
                }
                // The weekly tab searches its offers beside the filter button.
                if (weekly) SearchBar(
                    isSearchBarFocused = page.offersState.clearSearchField,
                    searchTerm = page.offersState.searchQuery,
                    filterText = stringResource(R.string.filter),
                    searchQueryEntered = searchWeekly,
                    searchQueryCleared = clearWeeklySearch,
                    filterClickAction = filters,
                    searchResultText = null,
                    searchKeyInvokeHandler = submitWeeklySearch,
                )
                Box(Modifier.weight(1f).pullRefresh(pullRefreshState)) {
                    LazyColumn(Modifier.fillMaxSize().testTag("offersList")) {
                        if (!weekly) item { TextButton(onClick = { filters(Unit) }) { Text(stringResource(R.string.filter)) } }
                        bannerImageCard?.let { card -> item { BannerImage(card, onCardClicked) } }
                        items(page.offersState.offerTiles) { tile ->
                            Column(Modifier.fillMaxWidth().clickable { openDetails(tile) }.padding(16.dp)) {
                                Text(tile.title)
                                Text(tile.description)
                                tile.weeklyInfo?.let {
                                    Text(stringResource(if (it.weeklyOfferStatus == OfferStatus.ACTIVATED) R.string.activated else R.string.activate))
                                }
                            }
                        }
                        secondaryCard?.let { card -> item { BannerImage(card, onCardClicked) } }
                    }
                    PullRefreshIndicator(false, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
                // "Activate all" under the weekly list while some offer is still to activate.
                if (weekly && page.offersState.shouldShowActivateAllOffersCta) {
                    Box(Modifier.padding(16.dp)) { OfferClickable(onClick = activateAll) }
                }
            }
        }
    }
}

/** The offer to swap in, then the member's offers to give up for it (a tap chooses one); Cancel ends the swap. */
@Composable
private fun SwapInProgress(swap: SwapInProgressPageState, chooseForSwap: (OfferTile) -> Unit, cancelSwap: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(swap.swapCandidate.description)
        when (val page = swap.swapInProgressPageLoadState) {
            is PageLoadState.Success -> {
                Text(stringResource(R.string.offers_swap_choose))
                Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                    page.swapInProgressState.offers.forEach { tile ->
                        Text(tile.description, Modifier.fillMaxWidth().clickable { chooseForSwap(tile) }.padding(16.dp))
                    }
                }
            }
            is PageLoadState.InitialLoading -> CircularProgressIndicator(Modifier.padding(16.dp))
            else -> Text(stringResource(R.string.offers_none))
        }
        TextButton(onClick = cancelSwap) { Text(stringResource(R.string.cancel)) }
    }
}

@Composable
private fun BannerImage(card: Card, onCardClicked: (Card) -> Unit) {
    AsyncImage(
        model = (card as? ImageOnlyCard)?.imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxWidth().clickable { onCardClicked(card) }.padding(16.dp),
    )
}
