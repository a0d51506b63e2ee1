package ca.renlerix.retail.flyers.flyer_details

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.RecyclerView
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.all_flyers.ActionFlyersListToFlyerDetails
import ca.renlerix.retail.flyers.presentation.model.Flyer
import ca.renlerix.testing.AppTestSupport
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.FlyerAdapter
import com.tortano.android.bellatec.ui.xml.FlyerView
import java.time.Duration
import java.time.LocalDate
import language.FlyerLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * Typing in the flyer's search bar reloads the flyer with the search text: only the matching item (the drill) stays; a
 * text that matches nothing shows the no-results page; a discount chosen in the search bar's filter sheet keeps the
 * items that save that much.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerSearchTest {

    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private var host: AppTestSupport.Host? = null

    private fun flyerView(view: View): FlyerView? = when (view) {
        is FlyerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { flyerView(view.getChildAt(it)) }
        else -> null
    }

    @After
    fun letScreensGo() {
        // The flyer pages' endless loading animations go with their views (as in FlyerProductTapTest).
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    private fun open(): View {
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        AppTestSupport.resumeComposeUiDispatcher()
        host.component.clockProvider.get().preferences.edit().putString(
            "flyers_store",
            """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        val flyer = Flyer("pub-1001", "weekly-0108", "Weekly Flyer", LocalDate.of(2026, 1, 1), LocalDate.of(2027, 12, 31),
            "http://127.0.0.1:8089/flyers/img/weekly.png", "", "0123", FlyerLanguage.ENGLISH, "JOB-0108", "Weekly", null, false)
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.id_44) }, (ActionFlyersListToFlyerDetails(flyer) as NavDirections).arguments)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is FlyerDetailsFragment } }
        val view = host.supportFragmentManager.fragments.filterIsInstance<FlyerDetailsFragment>().single().requireView()
        AppTestSupport.framesUntil { items(view).size == 2 }
        return view
    }

    /** The flyer's item blocks (its page's footer aside). */
    private fun items(view: View) = ((flyerView(view)?.findViewById<RecyclerView>(R.id.rv_flyer_list)?.adapter as? FlyerAdapter)?.items).orEmpty()
        .filterIsInstance<Publication.Page.Cell.ImageBlock>()

    @Test
    fun searchingTheFlyerNarrowsItToTheMatchingItem() {
        val view = open()
        assertEquals(2, items(view).size)

        AppTestSupport.framesUntil { AppTestSupport.setText(flyerView(view)!!.findViewById(R.id.search_bar_view), "drill") }
        AppTestSupport.framesUntil { items(view).size == 1 }

        assertEquals("http://127.0.0.1:8089/flyers/img/drill.png", items(view).single().imageUrl)
    }

    @Test
    fun aDiscountChosenInTheFilterSheetNarrowsTheFlyerToTheItemsThatSaveThatMuch() {
        val view = open()
        val bar = flyerView(view)!!.findViewById<View>(R.id.search_bar_view)
        AppTestSupport.click(bar, view.context.getString(R.string.filter))
        AppTestSupport.framesUntil { AppTestSupport.texts(bar).contains(view.context.getString(R.string.discount)) }
        AppTestSupport.click(bar, view.context.getString(R.string.discount))
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("> 10%") }

        // The first of the sheet's discounts (> 10%), then Apply: only the drill (40% off) saves that much.
        AppTestSupport.click(view) { it.config.contains(SemanticsProperties.ToggleableState) }
        AppTestSupport.click(view, view.context.getString(R.string.apply))
        AppTestSupport.framesUntil { items(view).size == 1 }
        assertEquals("http://127.0.0.1:8089/flyers/img/drill.png", items(view).single().imageUrl)
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheNoResultsPage() {
        val view = open()
        val noResults = view.context.getString(R.string.no_results_typo_title)

        AppTestSupport.framesUntil { AppTestSupport.setText(flyerView(view)!!.findViewById(R.id.search_bar_view), "kayak") }
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains(noResults) }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains(noResults))
    }
}
