/*
 * Builds the host activity by hand instead of through the nav graph. It gives the activity the app
 * component and an injector for OffersFragment, checks that the repository sees the seeded offer,
 * and then adds the fragment to a fresh container that has its own NavController. The test seeds
 * one unactivated offer and waits for its tile to show ACTIVATE. It then sends the activate action
 * to the view model, waits for ACTIVATED and checks that the server's record changed. Frames are
 * paused with a 16 ms delay between @Before and @After, and tearDown empties every window's views
 * before restoring the frame settings.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.offerlist.OfferStatus
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.testing.AppTestSupport
import ca.renlerix.app.OffersFragmentInjectorFactory
import ca.renlerix.app.TriangleApplication
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import offers.ui.state.OffersScreenState
import kotlinx.coroutines.runBlocking
import app.common.result.Result
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import replacementserver.ReplacementServer
import java.time.Duration

/** The weekly offers screen, injected through its injector-map entry from the app component, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersScreenTest {

    /**
     * Saved so that tearDown can restore the frame delay that was in force before this test
     * changed it.
     */
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    /**
     * Set once the activity is built. It stays null if the test fails before that, and tearDown
     * then skips the window cleanup.
     */
    private var host: AppTestSupport.Host? = null

    // Frames follow the clock: the weekly list's loader, shown while an activation runs, is an endless animation.
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    /**
     * Runs the main looper's queued tasks every 20 ms for up to 30 s. On timeout it returns
     * without failing, so each caller asserts the outcome itself.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Null until the weekly page has loaded successfully and contains the code, so waiting on it
     * covers both a load still running and a list without the offer.
     */
    private fun tile(fragment: OffersFragment, code: String) =
        (fragment.viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)
            ?.offersState?.offerTiles?.firstOrNull { it.code == code }

    @Test
    fun theScreenListsTheMembersOffersAndActivatesOne() {
        // This test's own offer: the server is shared by the tests of one run.
        val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
        // Activation is required and not yet done (offerActivated "N"), so the tile starts in the
        // ACTIVATE state.
        val record = JsonParser.parseString(
            """{"offerCode":"W910","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"20x points on paint","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Paint bonus",
            "bonusDescription":"20x points","bonusDetailedDescription":"Earn 20x points on paint.","imageUrl":"",
            "badgeImageUrl":"","awardValue":"20","bonusType":"MULTIPLIER","categoryLevel1":"Paint"}}""",
        )
        offers.add(record)
        try {
            // The device is online: a network with internet, as the connectivity check (NetworkLiveData) reads it.
            AppTestSupport.giveInternet(ApplicationProvider.getApplicationContext())
            val controller = Robolectric.buildActivity(AppTestSupport.Host::class.java)
            val host = controller.get().also { this.host = it }
            // The component is created before setup so that fragment injection can use it; the
            // injector builds a fresh OffersFragment injector from it for each fragment it
            // injects.
            host.component = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
            host.injector = AndroidInjector { OffersFragmentInjectorFactory(host.component).create(it).inject(it) }
            // The member's offers as the repository reads them (this first request also opens the client's connection).
            val held = runBlocking { host.component.offersRepository.get().getOfferDetails("en") }
            assertTrue(held.toString(), held is Result.Success && held.data.offers.any { it.code == "W910" })
            // setup takes the activity through create, start and resume before any content is set.
            controller.setup()
            val container = FrameLayout(host).apply { id = View.generateViewId() }
            host.setContentView(container)
            // Attaches a NavController with no graph to the container, so a lookup made from the
            // fragment's views finds one.
            Navigation.setViewNavController(container, NavController(host))
            // As the nav graph opens it: no deep link among the (empty) arguments.
            val fragment = OffersFragment().apply { arguments = Bundle() }
            // commitNow adds the fragment synchronously, so its view model exists when the state
            // is read below.
            host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

            val page = { fragment.viewModel.getState().value.weeklyOffersPageLoadState }
            // The wait also stops on an Error page, so a failed load ends it early and the next
            // line fails with the whole state in its message.
            waitFor { tile(fragment, "W910") != null || page() is OffersScreenState.Error }
            val before = tile(fragment, "W910") ?: throw AssertionError(fragment.viewModel.getState().value.toString())
            assertEquals(OfferStatus.ACTIVATE, before.weeklyInfo!!.weeklyOfferStatus)

            // The action is sent straight to the view model rather than by a click; the wait then
            // polls until the tile's status turns ACTIVATED.
            fragment.viewModel.setEvent(OffersAction.ActivateOfferCtaClicked("W910"))
            waitFor { tile(fragment, "W910")?.weeklyInfo?.weeklyOfferStatus == OfferStatus.ACTIVATED }
            assertEquals(OfferStatus.ACTIVATED, tile(fragment, "W910")!!.weeklyInfo!!.weeklyOfferStatus)
            // The server changes the stored record in place, so the test reads the activation off
            // the same object it added.
            assertEquals("Y", record.asJsonObject.get("offerActivated").asString)
        } finally {
            offers.remove(record)
        }
    }
}
