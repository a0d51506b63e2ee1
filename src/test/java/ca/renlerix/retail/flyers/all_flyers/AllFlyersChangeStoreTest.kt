/*
 * Starts the host with the app's injector map and writes a saved flyers store. It then sets the
 * app's navigation graph with the flyers list as the start destination. Tapping the list's
 * change-store text must lead to the store locator destination and fragment. The previously saved
 * store is read before being overwritten. Teardown writes it back, clears the windows and restores
 * the choreographer, so the preferences and global frame settings end as they began.
 */
package ca.renlerix.retail.flyers.all_flyers

import android.view.ViewGroup
import androidx.navigation.fragment.DialogFragmentNavigator
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.store_locator.StoreLocatorFragment
import ca.renlerix.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The flyers list at its place in the app's graph: its "change store" button opens the store locator. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class AllFlyersChangeStoreTest {

    private val frameDelay = ShadowChoreographer.getFrameDelay()
    /**
     * Set once the host starts, so tearDown only touches preferences and windows when a host
     * exists.
     */
    private var host: AppTestSupport.Host? = null
    private var savedStore: String? = null

    @After
    fun tearDown() {
        host?.let {
            // When no store was saved, savedStore is null, and putString with null removes the key
            // from SharedPreferences.
            it.component.clockProvider.get().preferences.edit().putString("flyers_store", savedStore).commit()
            // Views are removed from each of the host's windows, not only the content window.
            AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() }
        }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    @Test
    fun changeStoreOpensTheStoreLocator() {
        // Frames follow the clock (the flyer screens run endless Compose animations), as in FlyerListToDetailsTest.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        AppTestSupport.resumeComposeUiDispatcher()
        val preferences = host.component.clockProvider.get().preferences
        // Read before the write below so tearDown can restore it; null when no store was saved.
        savedStore = preferences.getString("flyers_store", null)
        preferences.edit().putString(
            "flyers_store",
            """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        // The graph holds dialog destinations too, as the app's nav host has their navigator.
        nav.navigatorProvider.addNavigator(DialogFragmentNavigator(host, host.supportFragmentManager))
        // The inflated graph's start destination is changed to the flyers list before setGraph, so
        // the list is the first screen shown.
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.id_62) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is AllFlyersFragment } }
        // single() requires exactly one list fragment to be present.
        val list = host.supportFragmentManager.fragments.filterIsInstance<AllFlyersFragment>().single()
        // The button text comes from the string resource, so the click matches what the list
        // renders.
        val change = host.getString(R.string.ca_renlerix_retail_flyer_change_store)
        AppTestSupport.framesUntil { AppTestSupport.texts(list.requireView()).contains(change) }

        AppTestSupport.click(list.requireView(), change)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is StoreLocatorFragment } }

        // Both the controller's current destination and the last fragment added must be the store
        // locator.
        assertEquals(R.id.id_5a, nav.currentDestination?.id)
        assertEquals(StoreLocatorFragment::class.java, host.supportFragmentManager.fragments.last()::class.java)
    }
}
