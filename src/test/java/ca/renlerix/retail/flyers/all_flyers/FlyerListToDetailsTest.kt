/*
 * Runs the flyers list as the start destination of the app's graph, with store 0123 saved. It
 * waits for the flyers and the "Weekly Flyer" text, taps it, and expects the details destination
 * with flyer pub-1001 in its arguments. The details fragment is then found, and the element whose
 * Compose content description contains the back-icon string is tapped. Navigation must then return
 * to the list destination. Frames come from a paused choreographer with a 16 ms step, so every
 * framesUntil wait advances frames itself.
 */
package ca.renlerix.retail.flyers.all_flyers

import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragment
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragmentArgs
import ca.renlerix.testing.AppTestSupport
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The flyers list, at its place in the app's graph: tapping the saved store's flyer opens that flyer's details; their back arrow returns. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerListToDetailsTest {

    @Test
    fun tappingAFlyerOpensItsDetailsAndBackReturns() {
        // Frames follow the clock (the flyer screens run endless Compose animations), as in FlyerDetailsChangeStoreTest.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        AppTestSupport.resumeComposeUiDispatcher()
        // Written before the graph is set, so the list finds the store when it first loads.
        host.component.clockProvider.get().preferences.edit().putString(
            "flyers_store",
            """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.id_62) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is AllFlyersFragment } }
        val list = host.supportFragmentManager.fragments.filterIsInstance<AllFlyersFragment>().single()
        // Two waits: idleUntil for the view model's data, then framesUntil for the rendered text,
        // since the data arriving and Compose drawing it happen in separate steps.
        AppTestSupport.idleUntil { !list.viewModel.flyers.value.isNullOrEmpty() }
        AppTestSupport.framesUntil { AppTestSupport.texts(list.requireView()).contains("Weekly Flyer") }
        // The failure message joins the loaded flyers and the on-screen text, so a failure shows
        // what did load.
        assertTrue("${list.viewModel.flyers.value} " + AppTestSupport.texts(list.requireView()), AppTestSupport.texts(list.requireView()).contains("Weekly Flyer"))

        AppTestSupport.click(list.requireView(), "Weekly Flyer")
        // Waits for the nav controller to reach the details destination after the tap.
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.id_44 }

        assertEquals(R.id.id_44, nav.currentDestination?.id)
        // FlyerDetailsFragmentArgs reads the flyer from the back-stack entry's arguments; the
        // tapped "Weekly Flyer" must be pub-1001.
        assertEquals("pub-1001", FlyerDetailsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).flyer.id)

        // The details' back arrow returns to the list.
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is FlyerDetailsFragment && it.view != null } }
        val details = host.supportFragmentManager.fragments.filterIsInstance<FlyerDetailsFragment>().single()
        val back = host.getString(R.string.content_desc_icon_back)
        // The back arrow is matched by its semantics content description containing the localized
        // back string, not by visible text.
        AppTestSupport.click(details.requireView()) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(back) == true }
        // Going back leaves the list destination current again.
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.id_62 }
        assertEquals(R.id.id_62, nav.currentDestination?.id)
    }
}
