/*
 * Routes each offers-screen action to the handler that produces the next OffersViewState. The
 * current state comes in as a StateFlow, and new states go out through a reduce callback that
 * takes a whole replacement state. Simple cases are computed inline with copy on state.value: tab
 * changes, search text, filters, choosing a swap target and cancelling a swap. Loading,
 * activation, swapping, banner and how-to-swap cases are delegated to injected reducers, which
 * receive the same provider, action, flow and callback. In the pull-to-refresh and out-of-stock
 * branches, a reset state is handed to reduce before the reload is delegated.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers.reducer

import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.StateFlow
import logging.AppLogger
import offers.ui.state.PageLoadState as SwapInProgressPageLoadState
import app.common.result.Resource
import app.offerlist.OfferStatus

/**
 * Holds one injected reducer per group of actions. The pull-to-refresh and out-of-stock branches
 * use the three holder types only through their inner load reducer property.
 */
@Instrumented
class OffersMainReducer(
    private val loadWeeklyOffersReducer: LoadWeeklyOffersReducer,
    private val pullToRefreshWeeklyOfferReducer: LoadWeeklyOffersReducerHolder,
    private val pullToRefreshOnValleNexReducer: LoadValleNexReducerHolder,
    private val loadValleNexReducer: LoadValleNexReducer,
    private val activateOffersReducer: ActivateOffersReducer,
    private val setSearchQueryReducer: SetSearchQueryReducer,
    private val setFiltersReducer: SetFiltersReducer,
    private val swapInProgressLoadSwappableOffersReducer: GetOfferForSwapReducer,
    private val valleNexReducer: ValleNexReducer,
    private val declineSwapSelectionReducer: DeclineOfferForSwapReducer,
    private val swapSelectionReducer: SwapSelectionReducer,
    private val swapOfferCompletionReducer: SwapOfferCompletionReducer,
    private val shouldShowHowToSwapReducer: ShouldShowHowToSwapReducer,
    private val setShouldShowHowToSwapReducer: SetShouldShowHowToSwapReducer,
    private val setBrazeBannerReducer: SetBrazeBannerReducer,
    private val swapOfferOutOfStockReducer: ValleNexReducerHolder
) {
    /**
     * Handles one action. It reads the latest state from state.value at each step and, in this
     * method, emits states only through reduce and never writes to the flow. timberStateProvider
     * is passed on to delegates and is used directly only to set an effect once a swap target is
     * chosen.
     */
    suspend fun reduce(
        timberStateProvider: UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent>,
        intent: OffersAction,
        state: StateFlow<OffersViewState>,
        reduce: (OffersViewState) -> Unit
    ) {
        // Actions without a branch fall to the final else and leave the state untouched.
        when (intent) {
            is OffersAction.LoadWeeklyOffers -> {
                // Initial loads are fully delegated, and this class adds no state change of its
                // own.
                loadWeeklyOffersReducer.reduce(timberStateProvider, intent, state, reduce)
            }
            is OffersAction.LoadValleNex -> {
                loadValleNexReducer.reduce(timberStateProvider, intent, state, reduce)
            }

            is OffersAction.ActivateOfferOnOfferDetails, is OffersAction.ActivateAllOffersCtaClicked, is OffersAction.ActivateOfferCtaClicked -> {
                // This guard is shared by the three activation actions. If weekly offers are
                // anything but Resource.Success, nothing is reduced and the loading flag is not
                // raised.
                val weeklyOffersState = state.value.weeklyOffers
                if (weeklyOffersState is Resource.Success) {
                    // The loading flag is raised before the branch-specific work. Only the
                    // offer-details branch clears it in this method.
                    reduce(
                        state.value.copy(isWeeklyLoading = true)
                    )
                    val offers = weeklyOffersState.data
                    val activateOffersReducer = this.activateOffersReducer
                    when (intent) {
                        is OffersAction.ActivateOfferCtaClicked -> {
                            // A single tile activation sends just that offer id, with mergeOffers
                            // false.
                            activateOffersReducer.activateOffers(
                                offerCodes = listOf(intent.offerId),
                                offers = offers,
                                state = state,
                                reduce = reduce,
                                stateProvider = timberStateProvider,
                                mergeOffers = false
                            )
                        }

                        is OffersAction.ActivateOfferOnOfferDetails -> {
                            // Offer details already carries the activated offer, so no activation
                            // call is made. The offer is merged into the current list and stored
                            // as Success, with loading cleared, in one state.
                            reduce(
                                state.value.copy(
                                    weeklyOffers = Resource.Success(
                                        activateOffersReducer.mergeActivatedOffers(
                                            activatedOffers = listOf(intent.activatedOffer),
                                            offers = offers
                                        )
                                    ),
                                    isWeeklyLoading = false
                                )
                            )
                        }

                        is OffersAction.ActivateAllOffersCtaClicked -> {
                            // Only offers whose status is ACTIVATE are sent. For example, A
                            // (ACTIVATE), B (another status) and C (ACTIVATE) give the codes [A,
                            // C], sent with mergeOffers true.
                            activateOffersReducer.activateOffers(
                                offerCodes = offers.offers.filter { it.weeklyOfferStatus == OfferStatus.ACTIVATE }
                                    .map { it.code },
                                offers = offers,
                                state = state,
                                reduce = reduce,
                                stateProvider = timberStateProvider,
                                mergeOffers = true
                            )
                        }

                        else -> Unit
                    }
                }
            }

            is OffersAction.SetSearchQuery -> {
                reduce(
                    when (intent.screenType) {
                        // Setting a query resets that tab's should-clear flag to false, which is
                        // the opposite of what pull-to-refresh sets.
                        ScreenType.WeeklyOffers -> state.value.copy(
                            weeklyOffersFilterQuery = intent.filterQuery,
                            shouldClearWeeklyOffersSearchQuery = false
                        )
                        ScreenType.ValleNex -> state.value.copy(
                            valleNexFilterQuery = intent.filterQuery,
                            shouldClearValleNexSearchQuery = false
                        )
                        ScreenType.SwapInProgress -> {
                            // If swapInProgressPageState is null, the safe call skips copy and the
                            // page state stays null. If it exists but its load state is not
                            // Success, the cast throws, the catch logs it and the state is handed
                            // back unchanged.
                            try {
                                state.value.copy(
                                    swapInProgressPageState = state.value.swapInProgressPageState?.copy(
                                        swapInProgressPageLoadState = SwapInProgressPageLoadState.Success(
                                            (state.value.swapInProgressPageState?.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success).swapInProgressState.copy(
                                                searchQuery = intent.filterQuery
                                            )
                                        )
                                    )
                                )
                            } catch (ex: Exception) {
                                AppLogger.d("Error occurred while updating search query for 'swap in progress'. Exception: $ex")
                                state.value
                            }
                        }
                    }
                )
            }

            is OffersAction.OnActiveTabChanged -> {
                // Only the active tab changes; filters and queries of both tabs are kept.
                reduce(
                    state.value.copy(activeTab = intent.activeScreenType)
                )
            }

            is OffersAction.PullToRefreshOnWeeklyOffers -> {
                // The weekly filters are emptied, the query is blanked and the clear flag is set
                // before the reload is delegated. The reload therefore starts after the cleared
                // state has been handed to reduce.
                reduce(
                    state.value.copy(
                        appliedWeeklyFilters = OffersFilterSet(emptyList(), emptyList(), emptyList()),
                        weeklyOffersFilterQuery = "",
                        shouldClearWeeklyOffersSearchQuery = true
                    )
                )
                // The reload goes through the holder's inner reducer and receives the
                // pull-to-refresh action itself, not a LoadWeeklyOffers action.
                pullToRefreshWeeklyOfferReducer.loadWeeklyOffersReducer.reduce(
                    timberStateProvider,
                    intent,
                    state,
                    reduce
                )
            }

            is OffersAction.PullToRefreshOnValleNex -> {
                // This is the ValleNex counterpart of the weekly reset, touching only the swap
                // filters, the ValleNex query and its clear flag.
                reduce(
                    state.value.copy(
                        appliedSwapFilters = OffersFilterSet(emptyList(), emptyList(), emptyList()),
                        valleNexFilterQuery = "",
                        shouldClearValleNexSearchQuery = true
                    )
                )
                // The ValleNex reload is delegated through its holder, again with the
                // pull-to-refresh action passed as is.
                pullToRefreshOnValleNexReducer.loadValleNexReducer.reduce(
                    timberStateProvider,
                    intent,
                    state,
                    reduce
                )
            }

            is OffersAction.SetFilters -> {
                reduce(
                    when (intent.screenType) {
                        // A filter set replaces the whole applied set for that tab; nothing is
                        // merged with the previous filters.
                        ScreenType.WeeklyOffers -> state.value.copy(appliedWeeklyFilters = intent.offersFilterSet)
                        ScreenType.ValleNex -> state.value.copy(appliedSwapFilters = intent.offersFilterSet)

                        ScreenType.SwapInProgress -> {
                            // This uses the same guard as the search query case. A null page state
                            // stays null, and a non-Success load state is logged while the current
                            // state is kept.
                            try {
                                state.value.copy(
                                    swapInProgressPageState = state.value.swapInProgressPageState?.copy(
                                        swapInProgressPageLoadState = SwapInProgressPageLoadState.Success(
                                            (state.value.swapInProgressPageState?.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success).swapInProgressState.copy(
                                                appliedFilters = intent.offersFilterSet
                                            )
                                        )
                                    )
                                )
                            } catch (ex: Exception) {
                                AppLogger.d("Error occurred while updating filters for 'swap in progress'. Exception: $ex")
                                state.value
                            }
                        }
                    }
                )
            }

            is OffersAction.GetOfferForSwap -> {
                // Loading the offers that can be swapped in is left entirely to the delegate.
                swapInProgressLoadSwappableOffersReducer.reduce(timberStateProvider, intent, state, reduce)
            }

            is OffersAction.ChooseOfferForSwap -> {
                // Unlike the search and filter cases, both conditions are checked up front and
                // logged as errors instead of relying on a caught cast failure. Either failure
                // leaves the state unchanged and sets no effect.
                if (state.value.swapInProgressPageState == null) {
                    AppLogger.e("swapInProgressPageState is null")
                } else if (state.value.swapInProgressPageState?.swapInProgressPageLoadState !is SwapInProgressPageLoadState.Success) {
                    AppLogger.e("swapInProgressPageLoadState is not in 'Success' state")
                } else {
                    // Only targetOffer changes in the nested swap state; the search query and
                    // applied filters are carried over.
                    val swapInProgressState =
                        (state.value.swapInProgressPageState?.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success)
                            .swapInProgressState.copy(
                                targetOffer = intent.offerTile
                            )

                    // The existing Success instance is copied rather than a new one built, and the
                    // rest of the page state is kept through its own copy.
                    reduce(
                        state.value.copy(
                            swapInProgressPageState = state.value.swapInProgressPageState?.copy(
                                swapInProgressPageLoadState = (state.value.swapInProgressPageState?.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success).copy(
                                    swapInProgressState = swapInProgressState
                                )
                            )
                        )
                    )
                    // The effect is set only after the chosen offer has been passed to reduce.
                    timberStateProvider.setEffect(SwapSelectionDialogProvider())
                }
            }

            is OffersAction.Swap -> {
                // The swap itself is delegated to handleSwapEvent, with no state change here.
                valleNexReducer.handleSwapEvent(timberStateProvider, intent, state, reduce)
            }

            is OffersAction.DeclineOfferForSwap -> {
                // A null page state makes this a no-op. Otherwise the cast expects the load state
                // to be Success, and targetOffer is cleared inside a freshly built Success.
                val swapInProgressPageState = state.value.swapInProgressPageState
                if (swapInProgressPageState != null) {
                    val swapInProgressState =
                        (swapInProgressPageState.swapInProgressPageLoadState as SwapInProgressPageLoadState.Success)
                            .swapInProgressState.copy(
                                targetOffer = null
                            )
                    reduce(
                        state.value.copy(
                            swapInProgressPageState = swapInProgressPageState.copy(
                                swapInProgressPageLoadState = SwapInProgressPageLoadState.Success(swapInProgressState)
                            )
                        )
                    )
                }
            }


            is OffersAction.SwapCancelled -> {
                // Cancelling drops the whole swap page state and resets the ValleNex filters,
                // query and clear flag without triggering a reload.
                reduce(
                    state.value.copy(
                        swapInProgressPageState = null,
                        appliedSwapFilters = OffersFilterSet(),
                        valleNexFilterQuery = "",
                        shouldClearValleNexSearchQuery = true
                    )
                )
            }

            is OffersAction.ClearSearchQueryAndFilter -> {
                // This action always fails
                throw NullPointerException()
            }

            is OffersAction.SetBrazeBanner -> {
                // Banner updates are handled wholly by the delegate.
                setBrazeBannerReducer.reduce(timberStateProvider, intent, state, reduce)
            }

            is OffersAction.OnSwapCompletedDoneClicked -> {
                // Finishing a completed swap is handled wholly by its reducer.
                swapOfferCompletionReducer.reduce(timberStateProvider, intent, state, reduce)
            }

            is OffersAction.ShouldShowHowToSwap -> {
                // Reading the how-to-swap preference is delegated.
                shouldShowHowToSwapReducer.reduce(timberStateProvider, intent, state, reduce)
            }

            is OffersAction.SetShouldShowHowToSwap -> {
                // Storing the how-to-swap preference is delegated separately from reading it.
                setShouldShowHowToSwapReducer.reduce(timberStateProvider, intent, state, reduce)
            }


            is OffersAction.OnSwapOutOfStockDoneClicked -> {
                // This applies the same reset as SwapCancelled, and unlike that branch it is
                // followed by a reload.
                reduce(
                    state.value.copy(
                        swapInProgressPageState = null,
                        appliedSwapFilters = OffersFilterSet(),
                        valleNexFilterQuery = "",
                        shouldClearValleNexSearchQuery = true,
                    )
                )
                // The ValleNex list is reloaded through the out-of-stock holder's inner reducer,
                // after the reset has been handed to reduce.
                swapOfferOutOfStockReducer.loadValleNexReducer.reduce(
                    timberStateProvider,
                    intent,
                    state,
                    reduce
                )
            }

            else -> {}
        }
    }
}
