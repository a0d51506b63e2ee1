/*
 * Wires two flyer features by hand from a fresh app component rather than through the app's
 * injector map. The first test builds the host activity step by step. Theme, component and an
 * injector built from AllFlyersFragmentInjectorFactory are set before setup(), and a saved flyers
 * store is written before the list fragment is added. The list is then polled until its view model
 * holds flyers. The second test takes the store locator view model from its subcomponent and calls
 * the address search directly, once with a known address and once with an unknown one.
 */
package ca.renlerix.retail.flyers

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import ca.renlerix.app.AllFlyersFragmentInjectorFactory
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.testing.AppTestSupport
import ca.renlerix.app.StoreLocatorSubcomponent
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.flyers.all_flyers.AllFlyersFragment
import ca.renlerix.retail.flyers.store_locator.StoreLocatorViewModel
import ca.renlerix.retail.flyers.store_locator.getStoreByAddressCoroutine
import dagger.android.AndroidInjector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The flyers list and the store locator, each wired by its own injector from the app component. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyersScreensTest {

    @Test
    fun theFlyersScreenListsTheSavedStoresFlyers() {
        ReplacementServer.shared()
        val app = ApplicationProvider.getApplicationContext<TriangleApplication>()
        // buildActivity creates the activity without running its lifecycle, leaving room to set
        // theme, component and injector before setup().
        val controller = Robolectric.buildActivity(AppTestSupport.Host::class.java)
        val host = controller.get()
        host.setTheme(R.style.AppTheme)
        host.component = app.createAppComponent()
        host.injector = AndroidInjector { AllFlyersFragmentInjectorFactory(host.component).create(it).inject(it) }
        // The saved store is stored as JSON under "flyers_store" and committed synchronously, so
        // it is in place before the fragment reads it.
        host.component.clockProvider.get().preferences.edit().putString(
            "flyers_store",
            """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        controller.setup()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        // The container gets a generated id for the fragment transaction and a NavController
        // attached to it, so navigation lookups from the fragment's views find one.
        Navigation.setViewNavController(container, NavController(host))

        val fragment = AllFlyersFragment()
        host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        // Polls for up to 30 seconds, idling the main looper and sleeping 20 ms between checks so
        // background work can deliver the flyers; on timeout the check below fails.
        val end = System.currentTimeMillis() + 30_000
        while (fragment.viewModel.flyers.value.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The saved store 0123 must yield exactly one flyer, pub-1001.
        assertEquals(listOf("pub-1001"), fragment.viewModel.flyers.value!!.map { it.id })
    }

    @Test
    fun theStoreLocatorFindsTheStoresNearAnAddressAndNoneForAnUnknownOne() {
        ReplacementServer.shared()
        val component = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
        val vm = StoreLocatorSubcomponent(component).storeLocatorBinding.get() as StoreLocatorViewModel

        // runBlocking waits for the suspend search to finish, so storeListData already holds its
        // result.
        runBlocking { vm.getStoreByAddressCoroutine("Toronto") }
        assertEquals(listOf("0456"), vm.storeListData.value!!.map { it.number })

        runBlocking { vm.getStoreByAddressCoroutine("Nowhere at all") }
        // An address with no match leaves an empty list, not null, in storeListData.
        assertEquals(emptyList<Any>(), vm.storeListData.value)
    }
}
