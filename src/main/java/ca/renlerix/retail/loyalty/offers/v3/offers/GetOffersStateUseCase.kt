/*
 * Builds the state of a two-tab offers screen (weekly offers and ValleNex) plus an optional
 * swap-in-progress page, filtering offer lists by selected store, category and type labels and by
 * a search query. getOffersState is the single entry point: it records the active tab, recomputes
 * the page state for that tab only from its Resource while keeping the other tab's last state,
 * then reworks the swap-in-progress state. Each result is written into its own MutableStateFlow,
 * and a coroutine started at construction combines the four flows into one OffersPageState exposed
 * through state. Weekly offers are mapped to tiles and split into visible and redeemed lists.
 * ValleNex offers are mapped with a swap-remaining count taken from the weekly resource.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.retail.loyalty.offers.domain.v3.entity.CustomerOffersSwapInfo
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import offers.ui.state.OffersScreenState as OffersPageLoadState
import offers.ui.state.OffersState
import offers.ui.state.PageLoadState
import offers.ui.state.SwapInProgressPageState
import app.common.result.Resource
import app.vallenex.ValleNex
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import domain.GetActivateAllOffersVisibilityUseCase
import offers.filters.OfferTypes
import data.store.factory.ValleNexMapper
import data.store.factory.WeeklyOffersMapper
import com.braze.models.cards.Card
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * Owns all of the screen's mutable state; callers push new inputs through getOffersState and read
 * results only from state. The injected dispatcher runs the combining coroutine started in init.
 */
class GetOffersStateUseCase(
    coroutineDispatcher: CoroutineDispatcher,
    private val valleNexMapper: ValleNexMapper,
    private val weeklyOffersMapper: WeeklyOffersMapper,
    private val getActivateAllOffersVisibilityUseCase: GetActivateAllOffersVisibilityUseCase
) {
    /**
     * Selects which tab getOffersState recomputes; starts on WeeklyOffers, matching the initial
     * offersPageState.
     */
    private val activeTab = MutableStateFlow<ScreenType>(ScreenType.WeeklyOffers)
    /**
     * Last computed weekly tab state; calls whose active tab is ValleNex leave it untouched, so
     * switching tabs keeps the previous result.
     */
    private val weeklyOffersState = MutableStateFlow<OffersPageLoadState>(
        OffersPageLoadState.InitialLoading(ScreenType.WeeklyOffers)
    )
    private val valleNexState = MutableStateFlow<OffersPageLoadState>(
        OffersPageLoadState.InitialLoading(ScreenType.ValleNex)
    )
    /**
     * Null means no swap-in-progress page; getOffersState overwrites it on every call, including
     * with null.
     */
    private val swapInProgressPageState = MutableStateFlow<SwapInProgressPageState?>(
        null
    )
    /**
     * Seeded with the same values the four source flows start with, so state holds a consistent
     * value before the combine coroutine first emits.
     */
    private val offersPageState = MutableStateFlow(
        OffersPageState(
            activeTabId = ScreenType.WeeklyOffers,
            weeklyOffersPageLoadState = OffersPageLoadState.InitialLoading(ScreenType.WeeklyOffers),
            valleNexPageLoadState = OffersPageLoadState.InitialLoading(ScreenType.ValleNex),
            swapInProgressPageState = null
        )
    )

    val state: StateFlow<OffersPageState> = offersPageState.asStateFlow()

    init {
        // The combined flow is collected in a scope built here from the injected dispatcher, so it
        // runs independently of any caller's coroutine.
        CoroutineScope(coroutineDispatcher + SupervisorJob()).launch {
            // combine waits until each source has a value; all four are StateFlows with initial
            // values, so it emits at once and again after any of them changes. Because
            // getOffersState assigns the flows one after another, state can briefly pair a new
            // activeTab with the previous page states.
            combine(
                activeTab,
                weeklyOffersState,
                valleNexState,
                swapInProgressPageState
            ) { activeTab: ScreenType,
                weeklyOffersPageLoadState: OffersPageLoadState,
                valleNexPageLoadState: OffersPageLoadState,
                swapInProgressPageState: SwapInProgressPageState? ->
                OffersPageState(
                    activeTabId = activeTab,
                    weeklyOffersPageLoadState = weeklyOffersPageLoadState,
                    valleNexPageLoadState = valleNexPageLoadState,
                    swapInProgressPageState = swapInProgressPageState
                )
            }.collect { offersPageState.value = it }
        }
    }

    // Total number of selected filters across the given filter groups
    private fun countAppliedFilters(vararg filterLabels: List<*>): Int {
        // Example: two store labels, one category label and no type labels give 2 + 1 + 0 = 3.
        // Lists are counted by size, so a duplicated label counts twice.
        var count = 0
        for (labels in filterLabels) {
            count += labels.size
        }
        return count
    }

    /**
     * Order matters: the tab is set first, then the weekly, ValleNex and swap-in-progress flows in
     * turn. Only the branch for params.activeTab reads its Resource, so data passed for the
     * inactive tab is ignored for this call.
     */
    suspend fun getOffersState(params: Params) {
        activeTab.value = params.activeTab

        val weeklyOffersPageLoadState: OffersPageLoadState = if (params.activeTab != ScreenType.WeeklyOffers) {
            // If active tab is not weekly, keep existing state
            weeklyOffersState.value
        } else {
            // Error discards any previous content and shows the error state, even when a Success
            // was held.
            when (val weeklyData = params.weeklyOffers) {
                is Resource.Error -> OffersPageLoadState.Error(ScreenType.WeeklyOffers)
                is Resource.Loading -> {
                    // During a reload an existing Success is re-emitted with a copied OffersState,
                    // keeping the current tiles on screen; from any other state the tab shows
                    // InitialLoading.
                    val currentState = weeklyOffersState.value
                    if (currentState is OffersPageLoadState.Success) {
                        // Preserve existing success state during refresh
                        OffersPageLoadState.Success(ScreenType.WeeklyOffers, currentState.offersState.copy())
                    } else {
                        OffersPageLoadState.InitialLoading(ScreenType.WeeklyOffers)
                    }
                }
                is Resource.Success -> {
                    val offerList = weeklyData.data
                    // Empty is decided on the unfiltered list; if the filters remove every offer,
                    // the result is still Success with no tiles.
                    if (offerList.offers.isEmpty()) {
                        OffersPageLoadState.Empty(ScreenType.WeeklyOffers)
                    } else {
                        // Only labels of filters marked selected take part; a group with no
                        // selection places no restriction on offers.
                        val selectedStoreFilters = params.appliedWeeklyOfferFilters.storeFilters
                            .filter { filter -> filter.selected }
                            .map { filter -> filter.filterLabel }
                        val selectedTypeFilters = params.appliedWeeklyOfferFilters.typeFilters
                            .filter { filter -> filter.selected }
                            .map { filter -> filter.filterLabel }
                        val selectedCategoryFilters = params.appliedWeeklyOfferFilters.categoryFilters
                            .filter { filter -> filter.selected }
                            .map { filter -> filter.filterLabel }

                        // An offer must pass all four checks: store label equal to its banner
                        // name, category, type label equal to categoryLevel1, and a
                        // case-insensitive search in the short or bonus description. Within a
                        // group any one selected label is enough, so stores A and B with nothing
                        // else selected keep offers from either banner. A null query skips the
                        // search, and an empty query matches every offer because every string
                        // contains the empty string.
                        val filteredOffers = offerList.offers.filter { offer ->
                            (selectedStoreFilters.isEmpty() || selectedStoreFilters.contains(
                                offer.banner.name
                            )) &&
                                    (selectedCategoryFilters.isEmpty() || if (offer.bonusType == OfferTypes.types[0]) {
                                        // When bonusType equals the first entry of
                                        // OfferTypes.types, category labels are compared with
                                        // awardValue instead of bonusType.
                                        selectedCategoryFilters.contains(offer.awardValue)
                                    } else {
                                        selectedCategoryFilters.contains(offer.bonusType)
                                    }
                                            ) &&
                                    (selectedTypeFilters.isEmpty() || selectedTypeFilters.contains(offer.categoryLevel1)) &&
                                    (params.weeklyOffersFilterQuery == null ||
                                            offer.offerShortDescription.contains(params.weeklyOffersFilterQuery, ignoreCase = true) ||
                                            offer.bonusOfferDescription.contains(params.weeklyOffersFilterQuery, ignoreCase = true))
                        }


                        val appliedFilters = countAppliedFilters(
                            selectedStoreFilters,
                            selectedCategoryFilters,
                            selectedTypeFilters
                        )
                        // An empty query counts as no search, just like null; for example, no
                        // selected filters with the query "milk" still gives true.
                        val isFilterApplied = appliedFilters > 0 || !params.weeklyOffersFilterQuery.isNullOrEmpty()
                        // Receives the filtered offers, so the decision follows the list the user
                        // currently sees rather than the full list.
                        val shouldShowActivateAll = getActivateAllOffersVisibilityUseCase(
                            filteredOffers,
                            isFilterApplied,
                            params.allOffersActivated
                        )
                        // Tiles whose weeklyInfo and weeklyOfferStatus are both present and not
                        // REDEEMED form the visible list; everything else, including tiles lacking
                        // weeklyInfo or a status, goes to redeemedOffers, because a null from let
                        // fails the == true check.
                        val (visibleOffers, redeemedOffers) = weeklyOffersMapper.map(filteredOffers).partition { offer ->
                            offer.weeklyInfo?.let { weeklyInfo ->
                                weeklyInfo.weeklyOfferStatus != null &&
                                        weeklyInfo.weeklyOfferStatus != OfferStatus.REDEEMED
                            } == true
                        }

                        // Both Braze banner cards and the activate-all flags are copied from
                        // params into the weekly state.
                        OffersPageLoadState.Success(
                            ScreenType.WeeklyOffers,
                            OffersState(
                                topBrazeBanner = params.topBrazeBanner,
                                bottomBrazeBanner = params.bottomBrazeBanner,
                                offerTiles = visibleOffers,
                                redeemedOffers = redeemedOffers,
                                searchQuery = params.weeklyOffersFilterQuery,
                                appliedFilterCount = appliedFilters,
                                appliedFilers = params.appliedWeeklyOfferFilters,
                                availableFilers = params.availableWeeklyOfferFilters,
                                shouldShowLoader = params.weeklyShouldShowLoader,
                                clearSearchField = params.shouldClearWeeklyOffersSearchQuery,
                                shouldShowActivateAllOffersCta = shouldShowActivateAll,
                                shouldShowAllOffersActivated = params.allOffersActivated
                            )
                        )
                    }

                }
            }
        }
        // Stored before ValleNex is computed, so the combine can emit the new weekly state
        // alongside the old ValleNex state.
        weeklyOffersState.value = weeklyOffersPageLoadState

        val valleNexPageLoadState: OffersPageLoadState = if (params.activeTab != ScreenType.ValleNex) {
            // If active tab is not swap, keep existing state
            valleNexState.value
        } else {
            // Error and Loading are handled exactly as on the weekly tab, with the held Success
            // copied during a reload.
            when (val swapData = params.valleNex) {
                is Resource.Error -> OffersPageLoadState.Error(ScreenType.ValleNex)
                is Resource.Loading -> {
                    val currentState = valleNexState.value
                    if (currentState is OffersPageLoadState.Success) {
                        // Preserve existing success state during refresh
                        OffersPageLoadState.Success(ScreenType.ValleNex, currentState.offersState.copy())
                    } else {
                        OffersPageLoadState.InitialLoading(ScreenType.ValleNex)
                    }
                }
                is Resource.Success -> {
                    val offerList = swapData.data
                    if (offerList.offers.isEmpty()) {
                        OffersPageLoadState.Empty(ScreenType.ValleNex)
                    } else {
                        // Swap counts come from the weekly resource, not from valleNex. If
                        // weekly is not Success, or carries no swapInfo, both counts default to 0,
                        // so the mapper and swapsCount get 0 remaining.
                        val swapInfo = params.weeklyOffers.let { resource ->
                            if (resource is Resource.Success) {
                                resource.data.swapInfo
                            } else {
                                null
                            }
                        } ?: CustomerOffersSwapInfo(
                            maxSwapLimit = 0,
                            swapRemaining = 0
                        )

                        // Uses the swap filter set, independent of the weekly selection, with the
                        // same rule that a group without selection imposes no limit.
                        val selectedStoreFilters = params.appliedSwapOfferFilters.storeFilters
                            .filter { filter -> filter.selected }
                            .map { filter -> filter.filterLabel }
                        val selectedTypeFilters = params.appliedSwapOfferFilters.typeFilters
                            .filter { filter -> filter.selected }
                            .map { filter -> filter.filterLabel }
                        val selectedCategoryFilters = params.appliedSwapOfferFilters.categoryFilters
                            .filter { filter -> filter.selected }
                            .map { filter -> filter.filterLabel }

                        // Same matching rules as the weekly list, but the search looks in
                        // generalDescription and bonusDescription. Example: the query "SOUP" keeps
                        // an offer whose general description reads "soup bundle", since matching
                        // ignores case.
                        val filteredOffers = offerList.offers.filter { offer ->
                            (selectedStoreFilters.isEmpty() || selectedStoreFilters.contains(offer.banner.name)) &&
                                    (selectedCategoryFilters.isEmpty() || if (offer.bonusType == OfferTypes.types[0]) {
                                        selectedCategoryFilters.contains(offer.awardValue)
                                    } else {
                                        selectedCategoryFilters.contains(offer.bonusType)
                                    }) &&
                                    (selectedTypeFilters.isEmpty() || selectedTypeFilters.contains(offer.categoryLevel1)) &&
                                    (params.valleNexFilterQuery == null ||
                                            offer.generalDescription.contains(params.valleNexFilterQuery, ignoreCase = true) ||
                                            offer.bonusDescription.contains(params.valleNexFilterQuery, ignoreCase = true))
                        }

                        // The filtered offers are mapped together with swapRemaining, and the same
                        // value is exposed as swapRemainingCount below.
                        val swapOfferTiles = valleNexMapper.map(filteredOffers, swapInfo.swapRemaining)
                        val appliedFilters = countAppliedFilters(
                            selectedStoreFilters,
                            selectedCategoryFilters,
                            selectedTypeFilters
                        )

                        // Unlike the weekly state, no redeemed list or activate-all flags are set
                        // here; the loader flag comes from swapShouldShowLoader.
                        OffersPageLoadState.Success(
                            ScreenType.ValleNex,
                            OffersState(
                                topBrazeBanner = params.topBrazeBanner,
                                bottomBrazeBanner = params.bottomBrazeBanner,
                                offerTiles = swapOfferTiles,
                                searchQuery = params.valleNexFilterQuery,
                                appliedFilterCount = appliedFilters,
                                appliedFilers = params.appliedSwapOfferFilters,
                                availableFilers = params.availableSwapOfferFilters,
                                shouldShowLoader = params.swapShouldShowLoader,
                                clearSearchField = params.shouldClearValleNexSearchQuery,
                                swapRemainingCount = swapInfo.swapRemaining
                            )
                        )
                    }
                }
            }
        }
        // Stored before the swap-in-progress page is reworked, so the combine can briefly emit
        // this with the older swap-in-progress value.
        valleNexState.value = valleNexPageLoadState

        // A null input yields null, clearing the page. Non-success states are rebuilt as fresh
        // load-state values inside a copy of the incoming page state, with Error keeping its
        // exception.
        val swapInProgressPageLoadState: SwapInProgressPageState? =
            params.swapInProgressPageState?.let { swapInProgressPageState ->
                when (val swipInProgressPageLoadState = swapInProgressPageState.swapInProgressPageLoadState) {
                    is PageLoadState.Error -> {
                        swapInProgressPageState.copy(
                            swapInProgressPageLoadState = PageLoadState.Error(
                                swipInProgressPageLoadState.exception
                            )
                        )
                    }

                    is PageLoadState.Empty -> {
                        swapInProgressPageState.copy(
                            swapInProgressPageLoadState = PageLoadState.Empty
                        )
                    }

                    is PageLoadState.InitialLoading -> {
                        swapInProgressPageState.copy(
                            swapInProgressPageLoadState = PageLoadState.InitialLoading
                        )
                    }


                    is PageLoadState.Success -> {
                        val swapInProgressSuccessData = swipInProgressPageLoadState.swapInProgressState
                        // As with the tabs, emptiness is judged before filtering, so a filter that
                        // hides every tile still yields Success.
                        if (swapInProgressSuccessData.offers.isEmpty()) {
                            swapInProgressPageState.copy(
                                swapInProgressPageLoadState = PageLoadState.Empty
                            )
                        } else {
                            // The filters and search query come from the success data itself
                            // rather than from params, so this page carries its own selection.
                            val appliedFilterSet = swapInProgressSuccessData.appliedFilters
                            val selectedStoreFilters = appliedFilterSet.storeFilters
                                .filter { filter -> filter.selected }
                                .map { filter -> filter.filterLabel }
                            val selectedTypeFilters = appliedFilterSet.typeFilters
                                .filter { filter -> filter.selected }
                                .map { filter -> filter.filterLabel }
                            val selectedCategoryFilters = appliedFilterSet.categoryFilters
                                .filter { filter -> filter.selected }
                                .map { filter -> filter.filterLabel }

                            val appliedFilters = countAppliedFilters(
                                selectedStoreFilters,
                                selectedCategoryFilters,
                                selectedTypeFilters
                            )
                            val filterQuery = swapInProgressSuccessData.searchQuery

                            // The filtered list replaces offers in the output, so passing that
                            // output back in as input filters an already reduced list. Store
                            // labels match bannerType.name and type labels match
                            // weeklyInfo?.categoryLevel1; a null query skips the search over title
                            // and description.
                            val filteredOffers = swapInProgressSuccessData.offers.filter { tile ->
                                (selectedStoreFilters.isEmpty() || selectedStoreFilters.contains(tile.bannerType.name)) &&
                                        (selectedCategoryFilters.isEmpty() || if (tile.bonusType == OfferTypes.types[0]) {
                                            // A tile without weeklyInfo yields null here, which is
                                            // looked up among the selected labels like any other
                                            // value.
                                            selectedCategoryFilters.contains(tile.weeklyInfo?.awardValue)
                                        } else {
                                            selectedCategoryFilters.contains(tile.bonusType)
                                        }) &&
                                        (filterQuery == null ||
                                                tile.title.contains(filterQuery, ignoreCase = true) ||
                                                tile.description.contains(filterQuery, ignoreCase = true)) &&
                                        (selectedTypeFilters.isEmpty() ||
                                                selectedTypeFilters.contains(tile.weeklyInfo?.categoryLevel1))
                            }

                            // Only offers and appliedFilterCount change; every other field of the
                            // page state and its success data is carried over by copy.
                            swapInProgressPageState.copy(
                                swapInProgressPageLoadState = PageLoadState.Success(
                                    swapInProgressSuccessData.copy(
                                        offers = filteredOffers,
                                        appliedFilterCount = appliedFilters
                                    )
                                )
                            )
                        }
                    }
                }
            }
        // Always assigned, so a call without swap-in-progress data clears any page shown before.
        swapInProgressPageState.value = swapInProgressPageLoadState
    }

    /**
     * Inputs for one getOffersState call. Resources for both tabs travel together, but only the
     * active tab's is read, except that weeklyOffers also supplies swap info when ValleNex is
     * active. swapShouldShowLoader is the only field with a default, false.
     */
    data class Params(
        val activeTab: ScreenType,
        val weeklyOffers: Resource<OfferList>,
        val valleNex: Resource<ValleNex>,
        val swapInProgressPageState: SwapInProgressPageState?,
        val appliedWeeklyOfferFilters: OffersFilterSet,
        val appliedSwapOfferFilters: OffersFilterSet,
        val availableWeeklyOfferFilters: OffersFilterSet,
        val availableSwapOfferFilters: OffersFilterSet,
        val weeklyOffersFilterQuery: String?,
        val shouldClearWeeklyOffersSearchQuery: Boolean,
        val valleNexFilterQuery: String?,
        val shouldClearValleNexSearchQuery: Boolean,
        val weeklyShouldShowLoader: Boolean,
        val swapShouldShowLoader: Boolean = false,
        val allOffersActivated: Boolean,
        val topBrazeBanner: Card?,
        val bottomBrazeBanner: Card?
    )
}
