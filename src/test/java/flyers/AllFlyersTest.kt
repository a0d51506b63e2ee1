/*
 * Tests the all-flyers view model and the BellaTec flyer library against a replacement server on a
 * local port. FlyersTestServer is set up on first access, which starts the server and sets the
 * bellatec.basePath property, so each test touches it first. viewModel builds the use-case chain
 * with a saved store in preferences. Its store look-up and location stubs throw, so only the
 * saved-store path can succeed. load starts loading and pumps the main looper until isLoading
 * turns false. The other tests call the library directly for pages, search, animation defaults and
 * the search view model's aspect ratio.
 */
package flyers

import analytics2.AnalyticsEventBus
import android.app.Application
import android.location.Location
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.flyers.FlyerUseCase
import app.hours.StoreDetails
import app.mapping.StoreMapper
import app.mapping.StoreStateMapper
import app.prefs.AppPreferences
import bellatec.BellaTecProvider
import com.tortano.android.bellatec.FilterOptions
import com.tortano.android.bellatec.Language
import com.tortano.android.bellatec.Orientation
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.search.SearchViewModel
import kotlinx.coroutines.runBlocking
import ca.renlerix.retail.flyers.all_flyers.AllFlyersViewModel
import ca.renlerix.retail.flyers.data.repository.BellaTecRepositoryImpl
import ca.renlerix.retail.flyers.domain.usecase.GetFlyersUseCase
import ca.renlerix.retail.flyers.domain.usecase.GetLocationUseCase
import ca.renlerix.retail.flyers.domain.usecase.GetStoreUseCase
import net.dralafen.NetworkLiveData
import offers.api.OfferSource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer
import java.io.File
import com.google.gson.JsonParser
import com.tortano.android.bellatec.network.infrastructure.ApiClient

/** One replacement server for these tests, on a free port that the flyer library's base-path setting points at. */
private object FlyersTestServer {
    /**
     * The seed is read from stubs/data relative to the working directory. The apply block runs
     * once, when the object is first accessed.
     */
    val server: ReplacementServer = ReplacementServer(ReplacementServer.loadSeed(File("stubs/data"))).apply {
        registerAreas()
        // Port 0 lets the system pick a free port, which port() then reports.
        start(0)
        // The property must be set before the flyer library first reads its base path.
        System.setProperty("bellatec.basePath", "http://127.0.0.1:${port()}/flyers/")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AllFlyersTest {

    /** The all-flyers screen's view model, built as its injector builds it, on the flyer library and the server. */
    private fun viewModel(savedStore: String?): AllFlyersViewModel {
        // This bare access only runs the object's initializer, so the server is up before the
        // library is created.
        FlyersTestServer.server
        val context = ApplicationProvider.getApplicationContext<Application>()
        val prefs = AppPreferences(context)
        // commit writes synchronously, so the use case reads the store immediately.
        prefs.preferences.edit().putString("flyers_store", savedStore).commit()
        // Both stubs throw AssertionError. Any call to them, which a saved store should make
        // unnecessary, fails the test.
        val noLookup = object : OfferSource {
            override suspend fun loadStores(maxCount: Int, radius: Int?, latitude: Double?, longitude: Double?): List<StoreDetails> =
                throw AssertionError("a saved store needs no look-up")
        }
        val noLocation = object : FlyerUseCase {
            override suspend fun execute(): app.common.result.Result<Location> = throw AssertionError("no location")
        }
        val getStore = GetStoreUseCase(GetLocationUseCase(noLocation), noLookup, StoreMapper, StoreStateMapper(), AnalyticsEventBus(), prefs)
        // The "prod" environment is used with the base-path property set above.
        val useCase = GetFlyersUseCase(getStore, prefs, BellaTecRepositoryImpl(BellaTecProvider.createBellaTec(context, "prod")))
        return AllFlyersViewModel(NetworkLiveData(context), useCase)
    }

    private fun load(vm: AllFlyersViewModel) {
        vm.loadFlyers()
        // Loading is given at most 30 s of wall clock.
        val end = System.currentTimeMillis() + 30_000
        // The loop exits at once if isLoading is not true, which includes null. The assertion
        // below then requires an explicit false, so loading must have run and finished.
        while (vm.isLoading().value == true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(false, vm.isLoading().value)
    }

    /**
     * The store is written as saved-store JSON, with only its number varying between tests.
     */
    private fun store(number: String) =
        """{"number":"$number","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}"""

    @Test
    fun listsTheSavedStoresFlyersThatRunTodayInTheAppLanguage() {
        val vm = viewModel(store("0123"))
        load(vm)
        // the French flyer and the flyer that ended are left out
        assertEquals(listOf("pub-1001"), vm.flyers.value!!.map { it.id })
        assertEquals("Weekly Flyer", vm.flyers.value!!.single().flyerTitle)
        assertEquals("0123", vm.flyers.value!!.single().storeId)
    }

    @Test
    fun aStoreWithoutFlyersShowsTheEmptyList() {
        // A store with no flyers must yield an empty list, not null, because the assertion
        // compares against emptyList.
        val vm = viewModel(store("0999"))
        load(vm)
        assertEquals(emptyList<Any>(), vm.flyers.value)
    }

    @Test
    fun aFlyersPagesLoadAndSearchNarrowsThemToTheMatchingBlock() = runBlocking {
        FlyersTestServer.server
        val bellaTec = BellaTecProvider.createBellaTec(ApplicationProvider.getApplicationContext(), "prod")
        val flyer = bellaTec.listPublications("0123", Language.ENGLISH).single()
        val blocks = bellaTec.getPublication(flyer, Orientation.VERTICAL).pages.single().content.blocks
        // Without a filter the single page has 2 blocks.
        assertEquals(2, blocks.size)
        val found = bellaTec.getPublication(flyer, Orientation.VERTICAL, FilterOptions(text = "drill"), 1.0)!!
        val block = found.pages.single().content.blocks.single() as Publication.Page.Cell.ImageBlock
        // The expected URL is a fixed string, independent of the port the server bound.
        assertEquals("http://127.0.0.1:8089/flyers/img/drill.png", block.imageUrl)
    }

    @Test
    fun aBlockWhoseAnimationHasAnEmptyDelayStillLoadsWithTheDefaultDelay() = runBlocking {
        // The flyer library keeps the first base path it read: this class's server, or the shared one an earlier test started.
        val server = FlyersTestServer.server.takeIf { ApiClient.defaultBasePath.contains(":${it.port()}/") } ?: ReplacementServer.shared()
        // Walks from the first publication to its first page, then its first block, and takes that
        // block's products array.
        val products = server.state("flyers").getAsJsonArray("publications")[0].asJsonObject
            .getAsJsonArray("pages")[0].asJsonObject.getAsJsonArray("blocks")[0].asJsonObject.getAsJsonArray("products")
        // Appends an Animate product whose inblockDelay is an empty string.
        products.add(JsonParser.parseString(
            """{"actionType":"Animate","contentSource":"http://127.0.0.1:8089/flyers/img/drill.gif","inblockDelay":"","clickRegions":[{"left":0,"top":0,"width":100,"height":100}]}"""))
        try {
            val bellaTec = BellaTecProvider.createBellaTec(ApplicationProvider.getApplicationContext(), "prod")
            val flyer = bellaTec.listPublications("0123", Language.ENGLISH).single()
            val blocks = bellaTec.getPublication(flyer, Orientation.VERTICAL).pages.single().content.blocks
            // The extra product adds no block: there are still 2.
            assertEquals(2, blocks.size)
            // The empty delay comes back as the 0.5 default autoplay delay, compared exactly.
            assertEquals(0.5, (blocks[0] as Publication.Page.Cell.ImageBlock).animations.single().config.autoplayDelay, 0.0)
        } finally {
            // Removing the last element restores the seed for later tests, as long as nothing else
            // appended to this array meanwhile.
            products.remove(products.size() - 1)
        }
    }

    @Test
    fun aFlyerWithoutPagesOpensInTheSearchWithNoPageRatio() {
        FlyersTestServer.server
        val bellaTec = BellaTecProvider.createBellaTec(ApplicationProvider.getApplicationContext(), "prod")
        // runBlocking wraps only the suspend calls; SearchViewModel is used outside it.
        val flyer = runBlocking { bellaTec.getPublication(bellaTec.listPublications("0123", Language.ENGLISH).single(), Orientation.VERTICAL) }
        val search = SearchViewModel()
        // copy keeps every other field and empties only pages.
        search.loadPublication(flyer.copy(pages = emptyList()))
        // With no pages the aspect ratio is 0.0, compared with zero tolerance.
        assertEquals(0.0, search.aspectRatio.value, 0.0)
    }
}
