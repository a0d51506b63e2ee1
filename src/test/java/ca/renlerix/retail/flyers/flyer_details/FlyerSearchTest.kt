package ca.renlerix.retail.flyers.flyer_details

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import android.preference.PreferenceManager
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.MainActivityRoutesTest
import ca.renlerix.app.R
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment
import ca.renlerix.testing.AppTestSupport
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.picasso.PicassoProvider
import com.tortano.android.bellatec.Publication
import com.tortano.android.bellatec.ui.FlyerAdapter
import com.tortano.android.bellatec.ui.xml.FlyerView
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The home's flyer card opened after the sign-in; typing in the flyer's search bar reloads the flyer with the search text: only the matching item (the drill) stays; a
 * text that matches nothing shows the no-results page; a discount chosen in the search bar's filter sheet keeps the
 * items that save that much.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerSearchTest {

    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private var host: TriangleMainActivity? = null

    @After
    fun letScreensGo() {
        // The flyer pages' endless loading animations go with their views (as in FlyerProductTapTest).
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        live().remove("featureFlagTriangleFlyer_Android")
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    private fun open(): View = openFromTheHome().also { host = it.first }.second.also { view ->
        AppTestSupport.framesUntil { items(view).size == 2 }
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
        // A tap on the discount while the filter row still animates in can open nothing (seen once in a loaded whole
        // run): as a member would, the test taps it again then.
        for (tap in 0 until 2) {
            if (AppTestSupport.texts(view).contains("> 10%")) break
            AppTestSupport.click(bar, view.context.getString(R.string.discount))
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("> 10%") }
        }

        // The first of the sheet's discounts (> 10%), then Apply: only the drill (40% off) saves that much.
        AppTestSupport.click(view) { it.config.contains(SemanticsProperties.ToggleableState) }
        AppTestSupport.click(view, view.context.getString(R.string.apply))
        AppTestSupport.framesUntil { items(view).size == 1 }
        assertEquals("http://127.0.0.1:8089/flyers/img/drill.png", items(view).single().imageUrl)
    }

    /** The checkboxes under the view, each with the Compose view that shows it. */
    private fun checkboxes(view: View): List<Pair<View, SemanticsNode>> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        val own = if (view is ViewRootForTest) all(view.semanticsOwner.rootSemanticsNode)
            .filter { it.config.contains(SemanticsProperties.ToggleableState) }.map { view to it } else emptyList()
        return own + if (view is ViewGroup) (0 until view.childCount).flatMap { checkboxes(view.getChildAt(it)) } else emptyList()
    }

    @Test
    fun aCategoryTickedInTheFilterSheetNarrowsTheFlyerToItsItems() {
        val view = open()
        val bar = flyerView(view)!!.findViewById<View>(R.id.search_bar_view)
        AppTestSupport.click(bar, view.context.getString(R.string.filter))
        AppTestSupport.framesUntil { AppTestSupport.texts(bar).contains(view.context.getString(R.string.category)) }
        // As with the discount, a tap while the filter row still animates in is tried again.
        for (tap in 0 until 2) {
            if (AppTestSupport.texts(view).contains("Tools")) break
            AppTestSupport.click(bar, view.context.getString(R.string.category))
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Tools") }
        }

        // A finger's tap on the first category's checkbox (the sheet lists them by name: Outdoor), then Apply: of the
        // items only the patio set is for outdoors.
        val (owner, box) = checkboxes(view).first()
        val at = box.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        owner.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x, at.y, 0))
        owner.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x, at.y, 0))
        AppTestSupport.frames()
        AppTestSupport.click(view, view.context.getString(R.string.apply))
        AppTestSupport.framesUntil { items(view).size == 1 }
        assertEquals("http://127.0.0.1:8089/flyers/img/set.png", items(view).single().imageUrl)
    }

    @Test
    fun aSearchThatMatchesNothingShowsTheNoResultsPage() {
        val view = open()
        val noResults = view.context.getString(R.string.no_results_typo_title)

        AppTestSupport.framesUntil { AppTestSupport.setText(flyerView(view)!!.findViewById(R.id.search_bar_view), "kayak") }
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains(noResults) }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains(noResults))
    }

    companion object {
        /** The remote config's live values (one per process). */
        @Suppress("UNCHECKED_CAST")
        fun live(): MutableMap<String, String> {
            FirebaseApp.initializeApp(ApplicationProvider.getApplicationContext())
            val active = FirebaseRemoteConfig::class.java.getDeclaredField("active").apply { isAccessible = true }
            return active.get(FirebaseRemoteConfig.getInstance()) as MutableMap<String, String>
        }

        private fun flyerView(view: View): FlyerView? = when (view) {
            is FlyerView -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { flyerView(view.getChildAt(it)) }
            else -> null
        }

        /**
         * From the app's start, with the flyers switched on and store 0123 saved: the member signs in and taps the home's
         * flyer card, whose details show; the main screen and the details' view.
         */
        fun openFromTheHome(): Pair<TriangleMainActivity, View> {
            Robolectric.setupContentProvider(PicassoProvider::class.java)
            live()["featureFlagTriangleFlyer_Android"] = "true"
            PreferenceManager.getDefaultSharedPreferences(ApplicationProvider.getApplicationContext()).edit().putString(
                "flyers_store",
                """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
            ).commit()
            val activity = MainActivityRoutesTest.signInThroughTheLogin(Intent())
            AppTestSupport.idleUntil { MainActivityRoutesTest.shown(activity) is TriangleDashBoardHomeFragment }
            val home = MainActivityRoutesTest.shown(activity)!!.requireView()
            AppTestSupport.framesUntil { AppTestSupport.layOut(home); AppTestSupport.texts(home).contains("[Weekly Flyer]") }
            // Frames follow the clock (endless Compose animations on the home and the flyer pages).
            ShadowChoreographer.setPaused(true)
            ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
            AppTestSupport.click(home) { it.config.getOrNull(SemanticsProperties.Text).toString().contains("Weekly Flyer") }
            AppTestSupport.idleUntil { MainActivityRoutesTest.shown(activity) is FlyerDetailsFragment }
            return activity to MainActivityRoutesTest.shown(activity)!!.requireView()
        }
    }
}
