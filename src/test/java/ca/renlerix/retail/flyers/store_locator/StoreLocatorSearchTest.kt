package ca.renlerix.retail.flyers.store_locator

import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.flyer_details.FlyerDetailsFragmentDirections
import ca.renlerix.testing.AppTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The store locator as the flyer details' link opens it: an address typed in its search finds the stores near it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class StoreLocatorSearchTest {

    private fun imeNode(node: SemanticsNode): SemanticsNode? =
        if (node.config.contains(SemanticsActions.OnImeAction)) node else node.children.firstNotNullOfOrNull { imeNode(it) }

    private fun submit(view: View): Boolean {
        if (view is ViewRootForTest) imeNode(view.semanticsOwner.unmergedRootSemanticsNode)?.let {
            return it.config[SemanticsActions.OnImeAction].action!!.invoke()
        }
        return view is android.view.ViewGroup && (0 until view.childCount).any { submit(view.getChildAt(it)) }
    }

    @Test
    fun anAddressSearchListsTheStoresNearIt() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.actionFlyerDetailsToStoreLocator) }, FlyerDetailsFragmentDirections.flyerDetailsToStoreLocatorAction("").arguments)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is StoreLocatorFragment } }
        val view = host.supportFragmentManager.fragments.filterIsInstance<StoreLocatorFragment>().single().requireView()

        // As a member would, the search waits for the screen's first list: the store near the member (looked up by IP),
        // whose later answer would otherwise replace the search's list.
        AppTestSupport.framesUntil { AppTestSupport.texts(view).let { it.contains("[Main Street]|") && it.contains("[Main Street, Winnipeg]") } }
        AppTestSupport.framesUntil { AppTestSupport.setText(view, "Toronto") }
        assertFalse(AppTestSupport.texts(view).contains("[Queen Street]"))
        assertTrue(submit(view))
        // The map marks each store found with its name (the sheet under it lists them from the member's store on).
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("[Queen Street]") }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains("[Queen Street]"))
    }
}
