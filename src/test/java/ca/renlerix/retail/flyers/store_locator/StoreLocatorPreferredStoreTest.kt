/*
 * Builds the app component over the shared replacement server, sets or clears the "flyers_store"
 * preference, then drives the store locator view model from the store locator subcomponent's
 * binding, blocking on each of its coroutines with runBlocking. The first test saves store 0123
 * and checks that it is the preferred store and heads the results of every address search. The
 * second clears the preference and checks that the store found by the IP lookup becomes the
 * preferred store and is written back to the preference as JSON.
 */
package ca.renlerix.retail.flyers.store_locator

import androidx.test.core.app.ApplicationProvider
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.StoreLocatorSubcomponent
import ca.renlerix.app.TriangleApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer
import results.SearchMode
import app.hours.DefaultStore

/** The member's store in the store locator: the saved one heads every result; without one, the first store found is saved. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class StoreLocatorPreferredStoreTest {

    @Test
    fun theSavedStoreComesFirstInEveryResult() {
        // The shared replacement server answers the store lookups that the view model makes below.
        ReplacementServer.shared()
        val component = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
        // commit writes the store synchronously, so it is saved before the view model is built and
        // before retrievePreferredStore reads it.
        component.clockProvider.get().preferences.edit().putString(
            "flyers_store",
            """{"number":"0123","name":"Main St","telephone":"555-0100","address":"1 Main St","lat":43.65,"lon":-79.38,"auto_selected":false,"province":"ON","storeTimezone":"America/Toronto"}""",
        ).commit()
        val vm = StoreLocatorSubcomponent(component).storeLocatorBinding.get() as StoreLocatorViewModel

        runBlocking { vm.retrievePreferredStore(SearchMode.ByIP) }
        assertEquals("0123", vm.preferredStoreData.value?.number)

        runBlocking { vm.getStoreByAddressCoroutine("Toronto") }
        // The saved 0123 is put ahead of what the Toronto search finds, so the list reads 0123,
        // then 0456.
        assertEquals(listOf("0123", "0456"), vm.storeListData.value!!.map { it.number })

        runBlocking { vm.getStoreByAddressCoroutine("Nowhere at all") }
        // An address that finds no store still leaves the saved store as the only entry, not an
        // empty list.
        assertEquals(listOf("0123"), vm.storeListData.value!!.map { it.number })
    }

    @Test
    fun withoutASavedStoreTheFirstStoreFoundIsSavedAsTheMembersStore() {
        ReplacementServer.shared()
        val component = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
        val preferences = component.clockProvider.get().preferences
        // With no saved store, retrievePreferredStore falls back to the first store that the IP
        // lookup finds.
        preferences.edit().remove("flyers_store").commit()
        val vm = StoreLocatorSubcomponent(component).storeLocatorBinding.get() as StoreLocatorViewModel

        runBlocking { vm.retrievePreferredStore(SearchMode.ByIP) }

        assertEquals("0123", vm.preferredStoreData.value?.number)
        // Reading the preference back through DefaultStoreJson checks that the saved value is JSON
        // in the saved-store format, not only that the key is set.
        assertEquals("0123", DefaultStore.DefaultStoreJson.fromJson(preferences.getString("flyers_store", null))?.number)
    }
}
