/*
 * Builds OffersViewModel by hand: its own replacement server on a free port, a Retrofit
 * LoyaltyOffersApi aimed at that server, the offers repository with its mappers, and the full set
 * of reducers. This lets the view model's loading and filtering be checked without the app
 * component or any screen. Each test instance gets a fresh server from the seed files, so the
 * tests change its state without cleanup, and tearDown stops it. The tests read the weekly page
 * state after waitFor, which runs the main looper until the page has loaded.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import analytics2.AnalyticsEventBus
import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.bootstrap.AppSettings
import app.estatement.view.LocaleHelper
import app.loyalty.api.LoyaltyOffersApi
import ca.renlerix.retail.common.data.networking.ServiceFactory
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OfferFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.OffersFilterSet
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.data.v3.repository.OfferRepositoryImpl
import ca.renlerix.retail.loyalty.offers.v3.offers.reducer.*
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import data.offers.ActivatedOffersMapper
import data.offers.DateParser
import data.offers.ValleNexResponseMapper
import data.offers.WeeklyOffersResponseMapper
import data.store.factory.ValleNexMapper
import data.store.factory.WeeklyOffersMapper
import domain.GetActivateAllOffersVisibilityUseCase
import java.io.File
import kotlinx.coroutines.Dispatchers
import net.dralafen.NetworkLiveData
import offers.ui.state.OffersScreenState
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer
import retrofit2.converter.gson.GsonConverterFactory
import usecase.GetSwapOffersFiltersUseCase
import usecase.GetWeeklyOfferFiltersUseCase

/** Weekly offers v3: the offers view model loads the member's offers from the replacement server into its page state, redeemed ones apart. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersViewModelTest {
    /**
     * start(0) takes any free port; port() then returns the port that was chosen, which the base
     * URL below is built from.
     */
    private val server = ReplacementServer(ReplacementServer.loadSeed(File("stubs/data"))).apply { registerAreas(); start(0) }

    @After
    fun tearDown() = server.stop()

    private fun offersViewModel(): OffersViewModel {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // The default Firebase app must exist before FirebaseRemoteConfig.getInstance on the next
        // line.
        FirebaseApp.initializeApp(app)
        val settings = AppSettings(app, FirebaseRemoteConfig.getInstance())
        // A plain OkHttpClient, reaching the local server over http on the port it took.
        val api = ServiceFactory(GsonConverterFactory.create(), OkHttpClient(), Dispatcher(), emptyList())
            .createService("http://127.0.0.1:${server.port()}/", LoyaltyOffersApi::class.java, false)
        val dates = DateParser()
        val repository = OfferRepositoryImpl(
            api,
            WeeklyOffersResponseMapper(WeeklyOffersResponseMapper.WeeklyOfferMapper(dates)),
            data.offers.ValleNexMapper(data.offers.ValleNexMapper.SwapOfferMapper(dates)),
            ValleNexResponseMapper(ValleNexResponseMapper.SwapOfferToMapper()),
            ActivatedOffersMapper(ActivatedOffersMapper.ActivatedOfferMapper()),
            Dispatchers.IO
        )
        // An object with no overrides uses LocaleHelper's default members for the language.
        val language = object : LocaleHelper {}
        val bus = AnalyticsEventBus()
        val loadWeekly = LoadWeeklyOffersReducer(language, repository, bus, GetWeeklyOfferFiltersUseCase())
        val loadSwap = LoadValleNexReducer(language, repository, GetSwapOffersFiltersUseCase(), "CTR")
        // The weekly and swap load reducers are single instances passed to their holders and to
        // SwapOfferCompletionReducer as well.
        val reducer = OffersMainReducer(
            loadWeekly, LoadWeeklyOffersReducerHolder(loadWeekly), LoadValleNexReducerHolder(loadSwap), loadSwap,
            ActivateOffersReducer(repository, bus), SetSearchQueryReducer(), SetFiltersReducer(),
            GetOfferForSwapReducer(repository, WeeklyOffersMapper(), language), ValleNexReducer(repository, bus),
            DeclineOfferForSwapReducer(), SwapSelectionReducer(), SwapOfferCompletionReducer(loadWeekly, loadSwap),
            ShouldShowHowToSwapReducer(settings), SetShouldShowHowToSwapReducer(settings), SetBrazeBannerReducer(),
            ValleNexReducerHolder(loadSwap)
        )
        val useCase = GetOffersStateUseCase(Dispatchers.Main, ValleNexMapper(), WeeklyOffersMapper(), GetActivateAllOffersVisibilityUseCase())
        // The first test sends no load event, so the view model starts the weekly load by itself
        // once it is built.
        return OffersViewModel(NetworkLiveData(app), Dispatchers.Main, reducer, useCase, bus)
    }

    /**
     * Null until the weekly page is in Success, so waiting for non-null waits out the first load.
     */
    private fun weeklyCodes(viewModel: OffersViewModel) =
        (viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)?.offersState?.offerTiles?.map { it.code }

    /**
     * Runs the main looper every 20 ms for up to 30 s. On timeout it returns without failing and
     * leaves the report to the assertions.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theViewModelShowsTheMembersWeeklyOffers() {
        val viewModel = offersViewModel()
        waitFor { weeklyCodes(viewModel) != null }
        val offers = (viewModel.getState().value.weeklyOffersPageLoadState as OffersScreenState.Success).offersState
        // W100 and W200 are seed offers shown as tiles; W300 comes back among the redeemed offers
        // instead.
        assertEquals(listOf("W100", "W200"), offers.offerTiles.map { it.code })
        assertEquals(listOf("W300"), offers.redeemedOffers.map { it.code })
    }

    @Test
    fun appliedFiltersNarrowTheWeeklyOffersAndStayThroughAReload() {
        val viewModel = offersViewModel()
        waitFor { weeklyCodes(viewModel) != null }
        // The store filter that the filter screen hands back: CTR only.
        val stores = listOf(OfferFilter(1, "CTR", true), OfferFilter(1, "SC", false))
        // The two other lists in the filter set are empty, so only the store choice narrows the
        // list.
        viewModel.setEvent(OffersAction.SetFilters(ScreenType.WeeklyOffers, OffersFilterSet(stores, emptyList(), emptyList())))
        // Under the CTR-only filter, W200 drops out and W100 remains.
        waitFor { weeklyCodes(viewModel) == listOf("W100") }
        assertEquals(listOf("W100"), weeklyCodes(viewModel))

        // A new CTR offer on the server; a reload (as the screen sends after the filter screen) shows it, and the SC
        // offer stays filtered out.
        val added = JsonParser.parseString(
            """{"offerCode":"W150","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "oneTimeUse":"Y","redeemed":"N","swappableFlag":"N","banner":"CTR","displayBanner":"CTR","daysLeft":"5",
            "details":{"offerShortDesc":"Tires bonus","categoryLevel1":"Automotive","bonusType":"MULTIPLIER"}}""",
        )
        // Added straight to this test's own server, which answers the reload with it.
        server.state("offers").getAsJsonArray("offers").add(added)
        viewModel.setEvent(OffersAction.LoadWeeklyOffers)
        // The wait also stops on W200, so a reload that lost the filter ends it at once and fails
        // the assertion instead of timing out.
        waitFor { weeklyCodes(viewModel)?.contains("W150") == true || weeklyCodes(viewModel)?.contains("W200") == true }
        assertEquals(listOf("W100", "W150"), weeklyCodes(viewModel))
    }
}
