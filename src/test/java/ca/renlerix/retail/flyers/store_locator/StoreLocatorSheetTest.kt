/*
 * Starts a test host, saves store 0456 (Queen Street) as the member's store, and opens the nav
 * graph at the store locator with the arguments of the flyer details' action. The test types
 * "Toronto" into the search and submits it through the field's IME action, which it finds in the
 * Compose semantics tree. It then waits for the my-store label and clicks the link tagged
 * "locationListViewFlyerLink". Finally it checks that navigation reached id_62 and that 0456 is
 * still the saved store.
 */
package ca.renlerix.retail.flyers.store_locator

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragmentDirections
import ca.renlerix.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store locator's sheet: the member's store is marked in the list, and its "view flyers" link opens its flyers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class StoreLocatorSheetTest {

    /**
     * Depth-first: a node is checked before its children, and the first node that has an IME
     * action is returned, or null if there is none.
     */
    private fun imeNode(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnImeAction)) node else node.children.firstNotNullOfOrNull { imeNode(it) }

    /**
     * Walks the views depth-first; at the first Compose root whose semantics holds an IME action,
     * it runs that action, as the keyboard's search key would, and returns its result. A Compose
     * root without one, or any other ViewGroup, is searched through its children, stopping at the
     * first that handles it; a leaf view gives false.
     */
    private fun submit(view: View): Boolean {
        if (view is ViewRootForTest) imeNode(view.semanticsOwner.unmergedRootSemanticsNode)?.let {
            return it.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        return view is android.view.ViewGroup && (0 until view.childCount).any { submit(view.getChildAt(it)) }
    }

    @Test
    fun theMembersStoreIsMarkedAndItsViewFlyersLinkOpensTheFlyers() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        AppTestSupport.resumeComposeUiDispatcher()
        val preferences = host.component.clockProvider.get().preferences
        // Committed before the graph is set, so the store locator already finds 0456 saved when it
        // opens.
        preferences.edit().putString(
            "flyers_store",
            """{"number":"0456","name":"Queen Street","telephone":"416-555-0100","address":"1 Queen St W","lat":43.6525,"lon":-79.3817,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.actionFlyerDetailsToStoreLocator) }, FlyerDetailsFragmentDirections.flyerDetailsToStoreLocatorAction("").arguments)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is StoreLocatorFragment } }
        val view = host.supportFragmentManager.fragments.filterIsInstance<StoreLocatorFragment>().single().requireView()

        // framesUntil keeps running frames until setText reports that the search field took the
        // text.
        AppTestSupport.framesUntil { AppTestSupport.setText(view, "Toronto") }
        // submit is true only when an IME action was found and it reported success.
        assertTrue(submit(view))
        val myStore = host.getString(R.string.store_locator_my_store)
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains(myStore) }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains(myStore))

        AppTestSupport.click(view, AppTestSupport.tagged("locationListViewFlyerLink"))
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.id_62 }
        assertEquals(R.id.id_62, nav.currentDestination?.id)
        // The default of "" makes a missing key fail the check instead of throwing on the !!.
        assertTrue(preferences.getString("flyers_store", "")!!.contains("0456"))
    }
}
