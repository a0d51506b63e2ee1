/*
 * Holds the offers page state in a BaseUiState and has every state emitted by
 * getOffersStateUseCase replace it. On creation it sends an open-offer-tab analytics event. It
 * then feeds each filterState value into the use case and mirrors four of that value's fields into
 * the sheet and banner flows. It also starts the event and deep-link subscriptions and asks for
 * the weekly offers. The fragment reads the page state, the SwapEvent effects and, through a
 * separate flow, the navigation events.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import analytics2.AnalyticsEventBus
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.common.presentation.core.ui.base.BaseUiState
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersMainReducer
import com.braze.models.cards.Card
import net.dralafen.NetworkLiveData
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import offers.ui.state.OffersScreenState
import analytics.events2.AnalyticsEventName
import app.offers.analytics.TriangleOfferTrackingEvent
import app.connectivity.BaseViewModel

/**
 * ViewModel for the Offers Fragment
 *
 * @param connectivityLiveData used to monitor network connectivity change
 * @param eventReducer event state handler (reducer)
 * @param getOffersStateUseCase use case to emit the state of the offers page
 */
@Suppress("TooManyFunctions")
internal class OffersViewModel @Inject constructor(
    connectivityLiveData: NetworkLiveData,
    coroutineDispatcher: CoroutineDispatcher,
    internal val eventReducer: OffersMainReducer,
    private val getOffersStateUseCase: GetOffersStateUseCase,
    internal val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData),
    UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent> {

    /**
     * Backs every UiState override below. It starts on the weekly tab, with both tabs in initial
     * loading and no swap in progress, until the use case emits its first state.
     */
    internal val state =
        BaseUiState<
            OffersAction,
            OffersPageState,
            SwapEvent,
            OffersEvent>(
            dispatcher = coroutineDispatcher,
            initialState = OffersPageState(
                activeTabId = ScreenType.WeeklyOffers,
                weeklyOffersPageLoadState = OffersScreenState.InitialLoading(ScreenType.WeeklyOffers),
                valleNexPageLoadState = OffersScreenState.InitialLoading(ScreenType.ValleNex),
                swapInProgressPageState = null
            )
        )

    /**
     * Both start false. They are written only by the filterState collector, which sets them from
     * isWeeklyRefreshing and isSwapRefreshing of the latest value.
     */
    private val _filterSheetVisible = MutableStateFlow<Boolean?>(false)
    private val _sortSheetVisible = MutableStateFlow<Boolean?>(false)
    /**
     * Also written only by the filterState collector: secondary takes bottomBanner and primary
     * takes topBanner. The same cards are passed to the use case as its bottom and top banners.
     */
    private val _secondaryCard = MutableStateFlow<Card?>(null)
    private val _primaryCard = MutableStateFlow<Card?>(null)

    val filterSheetVisibleFlow = _filterSheetVisible.asStateFlow()
    val sortSheetVisibleFlow = _sortSheetVisible.asStateFlow()
    val secondaryCardFlow = _secondaryCard.asStateFlow()
    val primaryCardFlow = _primaryCard.asStateFlow()

    /**
     * The fragment sets this in onCreate from its navigation arguments. That happens after this
     * constructor, and so after the deep-link subscription in init has been launched.
     */
    var deepLink: OffersDeepLink? = null

    /**
     * This is the one input the collector in init passes to the use case. Assigning a new value
     * recomputes the page state, the sheet flows and the banner flows.
     */
    internal val filterState = MutableStateFlow(OffersViewState())

    init {
        analyticsEventBus.dispatch(
            TriangleOfferTrackingEvent(
                AnalyticsEventName.TRIANGLE_OPEN_OFFER_TAB.analyticsName,
                null,
                null,
                null
            )
        )
        viewModelScope.launch {
            // With collectLatest, a newer filterState value cancels a getOffersState call that is
            // still suspended. Only the inputs of the latest value run to the end.
            filterState.collectLatest { sortState ->
                _filterSheetVisible.value = sortState.isWeeklyRefreshing
                _sortSheetVisible.value = sortState.isSwapRefreshing
                _secondaryCard.value = sortState.bottomBanner
                _primaryCard.value = sortState.topBanner
                // The use case does not return a result here. Its output arrives through its state
                // flow, which the next coroutine collects.
                getOffersStateUseCase.getOffersState(
                    GetOffersStateUseCase.Params(
                        activeTab = sortState.activeTab,
                        weeklyOffers = sortState.weeklyOffers,
                        valleNex = sortState.valleNex,
                        swapInProgressPageState = sortState.swapInProgressPageState,
                        appliedWeeklyOfferFilters = sortState.appliedWeeklyFilters,
                        appliedSwapOfferFilters = sortState.appliedSwapFilters,
                        availableWeeklyOfferFilters = sortState.availableWeeklyFilters,
                        availableSwapOfferFilters = sortState.availableSwapFilters,
                        weeklyOffersFilterQuery = sortState.weeklyOffersFilterQuery,
                        shouldClearWeeklyOffersSearchQuery = sortState.shouldClearWeeklyOffersSearchQuery,
                        valleNexFilterQuery = sortState.valleNexFilterQuery,
                        shouldClearValleNexSearchQuery = sortState.shouldClearValleNexSearchQuery,
                        weeklyShouldShowLoader = sortState.isWeeklyLoading,
                        allOffersActivated = sortState.allOffersActivated,
                        topBrazeBanner = sortState.topBanner,
                        bottomBrazeBanner = sortState.bottomBanner
                    )
                )
            }
        }
        viewModelScope.launch {
            // The callback ignores the previous state, so each emission replaces the whole page
            // state rather than merging into it.
            getOffersStateUseCase.state.collectLatest { pageState ->
                state.updateState { pageState }
            }
        }
        viewModelScope.launch {
            subscribeForEvents()
        }
        viewModelScope.launch {
            // A deep link that the fragment passes on is acted on once its tab's offers are in.
            subscribeForDeepLink()
        }
        // The first weekly load goes through the same event path that the fragment uses to reload
        // after a filter change.
        setEvent(OffersAction.LoadWeeklyOffers)
    }

    override fun getState(): StateFlow<OffersPageState> {
        return state.getState()
    }

    /**
     * Effects carry only SwapEvent values. OffersEvent navigation goes through setNavigation and
     * getEffects instead.
     */
    override val effects: Flow<SwapEvent> get() = state.effects

    override fun setEffect(builder: () -> SwapEvent) {
        return state.setEffect(builder)
    }

    override fun setEvent(event: OffersAction) {
        state.setEvent(event)
    }

    override fun updateState(callback: (OffersPageState) -> OffersPageState) {
        return state.updateState(callback)
    }

    override fun setNavigation(effectBuilder: () -> OffersEvent) {
        return state.setNavigation(effectBuilder)
    }

    @JvmName("getNavigationEffects")
    fun getEffects(): Flow<OffersEvent> {
        // receiveAsFlow hands each navigation event to a single collector, so a second collector
        // would split the events rather than both see them. The fragment collects this flow and
        // navigates only for OpenOffersDetailInfo.
        return state.navigations.receiveAsFlow()
    }
}
