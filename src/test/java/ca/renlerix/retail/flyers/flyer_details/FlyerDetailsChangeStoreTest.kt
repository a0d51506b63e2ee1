package ca.renlerix.retail.flyers.flyer_details

import android.view.ViewGroup
import androidx.navigation.NavDirections
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.flyers.all_flyers.ActionFlyersListToFlyerDetails
import ca.renlerix.retail.flyers.presentation.model.Flyer
import ca.renlerix.testing.AppTestSupport
import java.time.LocalDate
import language.FlyerLanguage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** A flyer's details as the flyers list's action opens them: the saved store's name shows, and its change link opens the store locator. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class FlyerDetailsChangeStoreTest {

    private var host: AppTestSupport.Host? = null

    @After
    fun letTheScreensGo() {
        // The flyer page's and the store locator's compositions go with their views: their endless animations would
        // otherwise keep asking later tests' looper for frames.
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun theChangeLinkOpensTheStoreLocator() {
        // After the bank home's change-store link and the store locator tests in the same JVM, an endless Compose
        // animation (an InfiniteTransition) keeps asking for frames; with frames given as soon as they are asked for,
        // one idleFor never returns. Paused, the choreographer gives a frame only when the clock moves on.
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
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Main St") }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains("Main St"))

        AppTestSupport.click(view, host.getString(R.string.ca_renlerix_retail_flyer_change_store))
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.actionFlyerDetailsToStoreLocator }
        assertEquals(R.id.actionFlyerDetailsToStoreLocator, nav.currentDestination?.id)
    }
}
