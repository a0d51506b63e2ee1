package offers

import android.app.Application

import analytics2.AnalyticsEventBus
import app.common.result.Resource
import app.estatement.view.LocaleHelper
import app.loyalty.api.LoyaltyOffersApi
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import app.swap.SwapOfferRequest
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.data.v3.repository.OfferRepositoryImpl
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ActivateOffersReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.LoadValleNexReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.LoadWeeklyOffersReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ValleNexReducer
import data.offers.ActivatedOffersMapper
import data.offers.DateParser
import data.offers.ValleNexMapper
import data.offers.ValleNexResponseMapper
import data.offers.WeeklyOffersResponseMapper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer
import retrofit2.converter.gson.GsonConverterFactory
import usecase.GetSwapOffersFiltersUseCase
import usecase.GetWeeklyOfferFiltersUseCase

/**
 * Weekly offers v3: loading, activating and swapping through the reducers and the offers repository,
 * against the replacement server's offers endpoints.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeeklyOffersTest {

    private lateinit var server: ReplacementServer
    private lateinit var repository: OfferRepositoryImpl
    private val bus = AnalyticsEventBus()
    private val language = object : LocaleHelper {}
    private val state = MutableStateFlow(OffersViewState())
    private val ui = Recorder()

    /** The screen's side as the reducers see it: keeps the events and effects they send. */
    private class Recorder : UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent> {
        val events = mutableListOf<OffersAction>()
        val sentEffects = mutableListOf<SwapEvent>()
        override val effects: Flow<SwapEvent> get() = emptyFlow()
        override fun getState(): StateFlow<OffersPageState> = throw UnsupportedOperationException()
        override fun setEvent(event: OffersAction) { events += event }
        override fun updateState(update: (OffersPageState) -> OffersPageState) = Unit
        override fun setEffect(effect: () -> SwapEvent) { sentEffects += effect() }
        override fun setNavigation(navigation: () -> OffersEvent) = Unit
    }

    @Before
    fun setUp() {
        server = ReplacementServer(ReplacementServer.loadSeed(File("stubs/data")))
        server.registerAreas()
        server.start(0)
        val api = ServiceFactory(GsonConverterFactory.create(), OkHttpClient(), Dispatcher(), emptyList())
            .createService("http://127.0.0.1:${server.port()}/", LoyaltyOffersApi::class.java, false)
        val dates = DateParser()
        repository = OfferRepositoryImpl(
            api,
            WeeklyOffersResponseMapper(WeeklyOffersResponseMapper.WeeklyOfferMapper(dates)),
            ValleNexMapper(ValleNexMapper.SwapOfferMapper(dates)),
            ValleNexResponseMapper(ValleNexResponseMapper.SwapOfferToMapper()),
            ActivatedOffersMapper(ActivatedOffersMapper.ActivatedOfferMapper()),
            Dispatchers.IO
        )
    }

    @After
    fun tearDown() = server.stop()

    private fun loadWeekly() = runBlocking {
        LoadWeeklyOffersReducer(language, repository, bus, GetWeeklyOfferFiltersUseCase())
            .reduce(ui, OffersAction.LoadWeeklyOffers, state) { state.value = it }
    }

    private fun weekly(): OfferList = (state.value.weeklyOffers as Resource.Success).data

    @Test
    fun loadsTheMembersOffersWithTheirStatusAndFiltersThenAsksForTheSwapOffers() {
        loadWeekly()
        val statuses = weekly().offers.associate { it.code to it.weeklyOfferStatus }
        assertEquals(mapOf("W100" to OfferStatus.ACTIVATE, "W200" to OfferStatus.ACTIVATED, "W300" to OfferStatus.REDEEMED), statuses)
        assertEquals(3, weekly().swapInfo.swapRemaining)
        assertEquals(listOf("CTR", "PHL", "SC"), state.value.availableWeeklyFilters.storeFilters.map { it.filterLabel })
        assertEquals(listOf<OffersAction>(OffersAction.LoadValleNex), ui.events)

        runBlocking {
            LoadValleNexReducer(language, repository, GetSwapOffersFiltersUseCase(), "CTR")
                .reduce(ui, OffersAction.LoadValleNex, state) { state.value = it }
        }
        assertEquals(listOf("S500", "S600"), (state.value.valleNex as Resource.Success).data.offers.map { it.code })
    }

    @Test
    fun activatingAllOffersMarksThemActivated() {
        loadWeekly()
        runBlocking {
            ActivateOffersReducer(repository, bus).activateOffers(
                offerCodes = listOf("W100"),
                offers = weekly(),
                state = state,
                reduce = { state.value = it },
                stateProvider = ui,
                mergeOffers = true
            )
        }
        assertEquals(OfferStatus.ACTIVATED, weekly().offers.first { it.code == "W100" }.weeklyOfferStatus)
        assertTrue(state.value.allOffersActivated)
        // the server keeps it: a fresh load sees it activated too
        loadWeekly()
        assertEquals(OfferStatus.ACTIVATED, weekly().offers.first { it.code == "W100" }.weeklyOfferStatus)
    }

    @Test
    fun swappingAnOfferInCompletesOnceAndRefusesAnOfferAlreadyHeld() {
        val reducer = ValleNexReducer(repository, bus)
        runBlocking {
            reducer.handleSwapEvent(ui, OffersAction.Swap(SwapOfferRequest("W100", "S500")), state) { state.value = it }
            reducer.handleSwapEvent(ui, OffersAction.Swap(SwapOfferRequest("W200", "S500")), state) { state.value = it }
            reducer.handleSwapEvent(ui, OffersAction.Swap(SwapOfferRequest("W200", "S999")), state) { state.value = it }
        }
        assertEquals(
            listOf(SwapEvent.ShowSwapCompletedDialog, SwapEvent.AlreadyExistSwapError, SwapEvent.OutOfStockSwapError),
            ui.sentEffects
        )
        loadWeekly()
        assertEquals(listOf("W200", "W300", "S500"), weekly().offers.map { it.code })
        assertEquals(2, weekly().swapInfo.swapRemaining)
    }
}
