/*
 * Runs the offers screen's reducers end to end against a fresh replacement server started on a
 * free port for each test. A real repository reaches the server through Retrofit. send plays an
 * action the way the screen does: the main reducer writes the new view state into a local state
 * flow. It then replays each event the reducers queued on the Recorder until none remain, and
 * effects are kept for checks. The tests load offers, activate them all and swap one in, then read
 * the resulting weekly list, swap counts and effects from that state flow.
 */
package offers

import android.app.Application

import analytics2.AnalyticsEventBus
import app.common.result.Resource
import app.estatement.view.LocaleHelper
import app.loyalty.api.LoyaltyOffersApi
import app.offerlist.OfferList
import app.offerlist.OfferStatus
import app.bootstrap.AppSettings
import app.swap.SwapOfferRequest
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.common.presentation.core.ui.base.UiState
import ca.renlerix.retail.loyalty.offers.data.v3.repository.OfferRepositoryImpl
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersAction
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersEvent
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersPageState
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersViewState
import ca.renlerix.retail.loyalty.offers.v3.offers.SwapEvent
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ActivateOffersReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.DeclineOfferForSwapReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.GetOfferForSwapReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.LoadValleNexReducerHolder
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.LoadWeeklyOffersReducerHolder
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.OffersMainReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SetBrazeBannerReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SetFiltersReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SetSearchQueryReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SetShouldShowHowToSwapReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ShouldShowHowToSwapReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SwapOfferCompletionReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.SwapSelectionReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ValleNexReducerHolder
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.LoadValleNexReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.LoadWeeklyOffersReducer
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.ValleNexReducer
import data.offers.ActivatedOffersMapper
import data.offers.DateParser
import data.offers.ValleNexMapper
import data.offers.ValleNexResponseMapper
import data.offers.WeeklyOffersResponseMapper
import data.store.factory.WeeklyOffersMapper
import offers.ui.state.PageLoadState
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
    /**
     * Analytics bus given to the reducers, whose events the tests do not check.
     */
    private val bus = AnalyticsEventBus()
    /**
     * A LocaleHelper with no overrides, so the reducers get its default behaviour.
     */
    private val language = object : LocaleHelper {}
    /**
     * The view state the reducers read and replace. It is the only state kept, and each test
     * instance starts from an empty OffersViewState.
     */
    private val state = MutableStateFlow(OffersViewState())
    private val ui = Recorder()

    /** The screen's side as the reducers see it: keeps the events and effects they send. */
    private class Recorder : UiState<OffersAction, OffersPageState, SwapEvent, OffersEvent> {
        val events = mutableListOf<OffersAction>()
        val sentEffects = mutableListOf<SwapEvent>()
        override val effects: Flow<SwapEvent> get() = emptyFlow()
        override fun getState(): StateFlow<OffersPageState> = throw UnsupportedOperationException()
        // Events are only queued here; send replays them afterwards in the order they arrived.
        override fun setEvent(event: OffersAction) { events += event }
        override fun updateState(update: (OffersPageState) -> OffersPageState) = Unit
        // The effect is built at once and recorded, so sentEffects lists effects in the order the
        // reducers produced them.
        override fun setEffect(effect: () -> SwapEvent) { sentEffects += effect() }
        override fun setNavigation(navigation: () -> OffersEvent) = Unit
    }

    @Before
    fun setUp() {
        // The seed is read from a path relative to the working directory, so the tests must run
        // from the directory holding stubs/data.
        server = ReplacementServer(ReplacementServer.loadSeed(File("stubs/data")))
        server.registerAreas()
        // Port 0 lets the server pick a free port, which is then read back to build the base URL.
        server.start(0)
        val api = ServiceFactory(GsonConverterFactory.create(), OkHttpClient(), Dispatcher(), emptyList())
            .createService("http://127.0.0.1:${server.port()}/", LoyaltyOffersApi::class.java, false)
        val dates = DateParser()
        // The repository gets the same mappers as in the app, each with its item mapper, and does
        // its work on Dispatchers.IO.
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

    /** The offers screen's reducer, built as the offers screen's injector builds it. */
    private fun mainReducer(): OffersMainReducer {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // FirebaseRemoteConfig.getInstance needs a default FirebaseApp, so it is initialised
        // first.
        FirebaseApp.initializeApp(context)
        val settings = AppSettings(context, FirebaseRemoteConfig.getInstance())
        // The same weekly and swap load reducers are shared by the holders, the main reducer and
        // the completion reducer, so a reload after a swap uses these instances.
        val loadWeekly = LoadWeeklyOffersReducer(language, repository, bus, GetWeeklyOfferFiltersUseCase())
        val loadSwap = LoadValleNexReducer(language, repository, GetSwapOffersFiltersUseCase(), "CTR")
        return OffersMainReducer(
            loadWeekly, LoadWeeklyOffersReducerHolder(loadWeekly), LoadValleNexReducerHolder(loadSwap), loadSwap,
            ActivateOffersReducer(repository, bus), SetSearchQueryReducer(), SetFiltersReducer(),
            GetOfferForSwapReducer(repository, WeeklyOffersMapper(), language), ValleNexReducer(repository, bus),
            DeclineOfferForSwapReducer(), SwapSelectionReducer(), SwapOfferCompletionReducer(loadWeekly, loadSwap),
            ShouldShowHowToSwapReducer(settings), SetShouldShowHowToSwapReducer(settings), SetBrazeBannerReducer(),
            ValleNexReducerHolder(loadSwap)
        )
    }

    /**
     * Built lazily on first use, since the repository is only assigned in setUp. Building it while
     * the test class is constructed would read the lateinit before it is set.
     */
    private val reducer by lazy { mainReducer() }

    /** Sends one intent the way the screen does, and the events the reducers send on from it. */
    private fun send(intent: OffersAction) = runBlocking {
        // The reducer passes each new view state to this callback, which stores it in the state
        // flow.
        reducer.reduce(ui, intent, state) { state.value = it }
        // Events queued while replaying are picked up too, so send returns only once the queue is
        // empty.
        while (ui.events.isNotEmpty()) {
            reducer.reduce(ui, ui.events.removeAt(0), state) { state.value = it }
        }
    }

    /**
     * Fails with a ClassCastException if the weekly offers have not loaded successfully.
     */
    private fun weekly(): OfferList = (state.value.weeklyOffers as Resource.Success).data

    /**
     * The offers that may be given up for the chosen swap offer. This is only valid after
     * GetOfferForSwap has set up a swap in progress.
     */
    private fun swapCandidates(): List<OfferTile> =
        (state.value.swapInProgressPageState!!.swapInProgressPageLoadState as PageLoadState.Success).swapInProgressState.offers

    @Test
    fun loadsTheMembersOffersWithTheirStatusAndFiltersThenTheSwapOffers() {
        // Only this intent is sent, yet the swap pool is also in state afterwards.
        send(OffersAction.LoadWeeklyOffers)
        val statuses = weekly().offers.associate { it.code to it.weeklyOfferStatus }
        // The seed's three weekly offers map to the three statuses by code.
        assertEquals(mapOf("W100" to OfferStatus.ACTIVATE, "W200" to OfferStatus.ACTIVATED, "W300" to OfferStatus.REDEEMED), statuses)
        assertEquals(3, weekly().swapInfo.swapRemaining)
        // Store filter labels as the filter use case orders them for the loaded offers.
        assertEquals(listOf("CTR", "PHL", "SC"), state.value.availableWeeklyFilters.storeFilters.map { it.filterLabel })
        assertEquals(listOf("S500", "S600"), (state.value.valleNex as Resource.Success).data.offers.map { it.code })
    }

    @Test
    fun activatingAllOffersMarksThemActivated() {
        send(OffersAction.LoadWeeklyOffers)
        // Runs after the load, so the reducer has offers to activate.
        send(OffersAction.ActivateAllOffersCtaClicked)
        // W100 was the offer still to activate, and it now reads ACTIVATED.
        assertEquals(OfferStatus.ACTIVATED, weekly().offers.first { it.code == "W100" }.weeklyOfferStatus)
        assertTrue(state.value.allOffersActivated)
        // the server keeps it: a fresh load sees it activated too
        send(OffersAction.LoadWeeklyOffers)
        assertEquals(OfferStatus.ACTIVATED, weekly().offers.first { it.code == "W100" }.weeklyOfferStatus)
    }

    @Test
    fun swappingAnOfferInReplacesTheChosenWeeklyOffer() {
        send(OffersAction.LoadWeeklyOffers)
        // Maps the loaded swap pool into tiles with the weekly swap count, as the swap tab does,
        // and picks S500.
        val swapTile = data.store.factory.ValleNexMapper()
            .map((state.value.valleNex as Resource.Success).data.offers, weekly().swapInfo.swapRemaining).first { it.code == "S500" }
        send(OffersAction.GetOfferForSwap(swapTile))
        // Of the three weekly offers, only W100 is listed as one to give up for S500.
        assertEquals(listOf("W100"), swapCandidates().map { it.code })
        send(OffersAction.ChooseOfferForSwap(swapCandidates().first()))
        // Swaps W100 for S500. The following Swap reuses S500 after it has already been swapped
        // in.
        send(OffersAction.Swap(SwapOfferRequest("W100", "S500")))
        send(OffersAction.Swap(SwapOfferRequest("W200", "S500")))
        send(OffersAction.OnSwapCompletedDoneClicked)
        // Three effects in order: the selection dialog, the completion dialog, and an
        // already-exists error for the repeated swap.
        assertEquals(
            listOf(SwapEvent.ShowSwapSelectionDialog, SwapEvent.ShowSwapCompletedDialog, SwapEvent.AlreadyExistSwapError),
            ui.sentEffects
        )
        // W100 is gone and S500 now ends the weekly list.
        assertEquals(listOf("W200", "W300", "S500"), weekly().offers.map { it.code })
        // One swap went through: the count falls from 3 to 2, and the refused repeat does not use
        // one.
        assertEquals(2, weekly().swapInfo.swapRemaining)
        // The done tap clears the swap in progress.
        assertEquals(null, state.value.swapInProgressPageState)
    }
}
