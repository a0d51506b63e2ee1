package ca.renlerix.retail.flyers.all_flyers

import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.Duration
import app.hours.DefaultStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import replacementserver.ReplacementServer

/** The flyers list for a member with no saved flyer store: the store look-up picks the first store and lists its flyers. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerListStoreLookupTest {

    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private val publications = ReplacementServer.shared().state("flyers").getAsJsonArray("publications")
    private var record: JsonObject? = null
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { publications.remove(record) }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    @Test
    fun withNoSavedStoreTheLookedUpStoresFlyersAreListed() {
        // This test's own flyer, running only at the store the look-up answers first (0123).
        synchronized(ReplacementServer.shared().state) {
            record = publications[0].asJsonObject.deepCopy().apply {
                addProperty("id", "pub-9290"); addProperty("title", "lookup-0123"); addProperty("flyerTitle", "Lookup Flyer"); addProperty("headerEn", "Lookup Flyer")
                add("stores", JsonArray().apply { add("0123") })
            }
            publications.add(record)
        }
        // Frames follow the clock (the flyer screens run endless Compose animations), as in FlyerListToDetailsTest.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        AppTestSupport.resumeComposeUiDispatcher()
        val preferences = host.component.clockProvider.get().preferences
        preferences.edit().remove("flyers_store").commit()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.id_62) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is AllFlyersFragment } }
        val list = host.supportFragmentManager.fragments.filterIsInstance<AllFlyersFragment>().single()
        AppTestSupport.framesUntil { !list.viewModel.flyers.value.isNullOrEmpty() }

        // The list the screen shows: the looked-up store's flyers, this test's among them.
        assertTrue(list.viewModel.flyers.value!!.map { it.id }.contains("pub-9290"))
        // The store it found is kept as the member's flyer store.
        assertEquals("0123", DefaultStore.DefaultStoreJson.fromJson(preferences.getString("flyers_store", null))?.number)
    }
}
