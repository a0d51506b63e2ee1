package ca.renlerix.retail.loyalty.offers.v3.offers

import analytics2.AnalyticsEventBus
import androidx.lifecycle.viewModelScope
import ca.renlerix.retail.common.presentation.core.ui.base.BaseUiState
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersMainReducer
import com.braze.models.cards.Card
import connectivity.ConnectivityMonitor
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
    connectivityLiveData: ConnectivityMonitor,
    coroutineDispatcher: CoroutineDispatcher,
    private val eventReducer: OffersMainReducer,
    private val getOffersStateUseCase: OffersUseCase,
    private val analyticsEventBus: AnalyticsEventBus
) : BaseViewModel(connectivityLiveData),
    UiState<OffersPageState, OffersAction, OffersTaskEffect> {

    /**
     * Both tabs start in InitialLoading with Weekly active and no swap status, so the screen shows
     * loaders until the use case emits its first page state.
     */
    private val state =
        BaseUiState<
            OffersAction,
            OffersPageState,
            SwapEvent,
            OffersEvent>(
            dispatcher = coroutineDispatcher,
            initialState = OffersPageState(
                activeTab = ScreenType.WeeklyOffers,
                weeklyState = OffersScreenState.InitialLoading(ScreenType.WeeklyOffers),
                swapState = OffersScreenState.InitialLoading(ScreenType.ValleNex),
                swapStatusState = null
            )
        )

    /**
     * Nullable so the fragment's "== true" check treats null the same as false: the content card
     * is restored, not hidden.
     */
    private val _filterSheetVisible = MutableStateFlow<Boolean?>(false)
    private val _sortSheetVisible = MutableStateFlow<Boolean?>(false)
    private val _secondaryCard = MutableStateFlow<Card?>(null)
    private val _primaryCard = MutableStateFlow<Card?>(null)

    val filterSheetVisibleFlow = _filterSheetVisible.asStateFlow()
    val sortSheetVisibleFlow = _sortSheetVisible.asStateFlow()
    val secondaryCardFlow = _secondaryCard.asStateFlow()
    val primaryCardFlow = _primaryCard.asStateFlow()

    var deepLink: OffersDeepLink? = null

    private val filterState = MutableStateFlow(OffersViewState())

    /**
     * Runs once per ViewModel, so the open-tab event is not sent again when the fragment view is
     * recreated.
     */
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
            eventReducer.subscribeForDeepLink(this)
        }
        viewModelScope.launch {
            // collectLatest drops work for an older state when a newer one arrives while the use
            // case call is suspended.
            filterState.collectLatest { sortState ->
                _filterSheetVisible.value = sortState.isWeeklyRefreshing
                _sortSheetVisible.value = sortState.isSwapRefreshing
                // Banner flows are written before the use case runs, so the fragment sees new
                // cards even if the call is cancelled.
                _secondaryCard.value = sortState.bottomBanner
                _primaryCard.value = sortState.topBanner
                // The result is not returned here; it arrives through pageState, collected below.
                getOffersStateUseCase(
                    OffersUseCase.Params(
                        activeTab = sortState.activeTab,
                        weeklyOffers = sortState.weeklyOffers,
                        valleNex = sortState.valleNex,
                        swapStatusPageState = sortState.swapInProgressPageState,
                        appliedWeeklyFilters = sortState.appliedWeeklyFilters,
                        appliedSwapFilters = sortState.appliedSwapFilters,
                        availableWeeklyFilters = sortState.availableWeeklyFilters,
                        availableSwapFilters = sortState.availableSwapFilters,
                        weeklyOffersFilterQuery = sortState.weeklyOffersFilterQuery,
                        shouldClearWeeklyOffersSearchQuery = sortState.shouldClearWeeklyOffersSearchQuery,
                        valleNexFilterQuery = sortState.valleNexFilterQuery,
                        shouldClearValleNexSearchQuery = sortState.shouldClearValleNexSearchQuery,
                        isWeeklyLoading = sortState.isWeeklyLoading,
                        allOffersActivated = sortState.allOffersActivated,
                        topBanner = sortState.topBanner,
                        bottomBanner = sortState.bottomBanner
                    )
                )
            }
        }
        viewModelScope.launch {
            // Each emitted page replaces the whole UI state rather than being merged into it.
            getOffersStateUseCase.pageState.collectLatest { pageState ->
                state.uiState.value = pageState
            }
        }
        viewModelScope.launch {
            // The reducer gets the ViewModel itself, so it drives state through the UiState
            // methods below.
            eventReducer.subscribeForEvents(this@OffersViewModel)
        }
        // The weekly offers request goes out on every ViewModel creation; the fragment sends it
        // again when a "filter" result comes back.
        setEvent(OffersAction.LoadWeeklyOffers)
    }

    override fun getState(): StateFlow<OffersPageState> {
        return state.uiState.asStateFlow()
    }

    override fun setEffect(builder: () -> Unit) {
        return state.setEffect(builder)
    }

    override fun setEvent(event: OffersAction) {
        state.setEvent(event)
    }

    override fun updateState(callback: (OffersPageState) -> OffersPageState) {
        return state.updateState(callback)
    }

    override fun setNavigation(effectBuilder: () -> Unit) {
        return state.setNavigation(effectBuilder)
    }

    override fun getEffects(): Flow<OffersTaskEffect> {
        // Backed by a channel, so each effect reaches only one collector and is not replayed to
        // later collectors.
        return state.effectChannel.receiveAsFlow()
    }
}
