/*
 * Four tests that reach OffersFragment through the full sign-in with the weekly offers link, then
 * drive its tiles by their visible texts. A test record goes into the shared server's offers
 * array, and tearDown removes whatever record holds under the state lock; the swap tests leave it
 * null. The swap tests rely on a seeded pool offer shown as "Home bonus" (code S500) and on the
 * seeded weekly offer W100. The last test flips W100's swappableFlag and puts it back in finally.
 * Frames are paused with a 16 ms delay for each test.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.content.Intent
import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.MainActivityRoutesTest
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import replacementserver.ReplacementServer
import java.time.Duration

/**
 * The offer tiles (OffersGrid) of the offers screen's panes, opened by the weekly offers link after the sign-in: a weekly tile's button
 * activates its offer on the server, an activated one's opens its banner's shop page, and a swap tile's button starts a
 * swap for its pool offer (with no weekly offer to give up, the no-offers page shows).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersTilesTest {

    /**
     * This is the server's own array, read once per test instance, so adding and removing here
     * changes what the app loads.
     */
    private val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    private var record: JsonElement? = null
    /**
     * Kept for tearDown's window cleanup and for reading the activities this activity started.
     */
    private var host: TriangleMainActivity? = null

    // Frames follow the clock: the weekly list's loader, shown while an activation runs, is an endless animation.
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { offers.remove(record) }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    /** The member signs in from the app's start with the weekly offers link, which the home screen then opens. */
    private fun open(): OffersFragment {
        // The returned activity is the one the app lands on after sign-in. The cast below holds
        // because the helper is asked for an OffersFragment.
        val host = MainActivityRoutesTest.signInThroughTheLogin(Intent().putExtra("deeplink", "https://www.example.ca/offersweekly"))
        this.host = host
        return MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(host, OffersFragment::class.java) as OffersFragment
    }

    @Test
    fun aWeeklyTilesButtonActivatesItsOffer() {
        // Not yet activated, so the tile's button is the activate action.
        record = JsonParser.parseString(
            """{"offerCode":"W977","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Lamp bonus W977","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Lamp bonus W977"}}""",
        )
        synchronized(ReplacementServer.shared().state) { offers.add(record) }
        val view = open().requireView()
        // The search narrows the list to the offer, which would lie below what the screen shows.
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.setText(view, "Lamp bonus W977") }
        // The previous wait repeats setText until it reports success; this one waits for the
        // matching row to be composed.
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Lamp bonus W977") }

        // buttonBy picks the button by the offer's text, so the click reaches this tile and no
        // other.
        AppTestSupport.click(view, AppTestSupport.buttonBy("Lamp bonus W977"))
        // Reads the server's copy under its lock; the activation request turns "N" into "Y".
        fun activated() = synchronized(ReplacementServer.shared().state) { record!!.asJsonObject.get("offerActivated").asString }
        AppTestSupport.framesUntil { activated() == "Y" }
        assertEquals("Y", activated())
    }

    @Test
    fun anActivatedWeeklyTilesShopNowOpensItsBannersShopPage() {
        // Already activated, so the tile's button is the shop action instead of activation.
        record = JsonParser.parseString(
            """{"offerCode":"W978","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"Y",
            "bonusOfferDescription":"Rake bonus W978","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Rake bonus W978"}}""",
        )
        synchronized(ReplacementServer.shared().state) { offers.add(record) }
        val view = open().requireView()
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.setText(view, "Rake bonus W978") }
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Rake bonus W978") }

        // What the main screen started before (the sign-in) is not what the tap starts.
        while (shadowOf(host!!).nextStartedActivity != null) continue
        AppTestSupport.click(view, AppTestSupport.buttonBy("Rake bonus W978"))
        // peek leaves the intent in place, so the next line can take it.
        AppTestSupport.framesUntil { shadowOf(host!!).peekNextStartedActivity() != null }
        val opened = shadowOf(host!!).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The expected URL is the banner_shop_url_ctr string, matching the record's CTR banner.
        assertEquals(view.context.getString(R.string.banner_shop_url_ctr), opened?.dataString)
    }

    @Test
    fun aSwapTilesButtonStartsASwapForItsPoolOffer() {
        val screen = open()
        val view = screen.requireView()
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Swap offers") }
        // Switches to the swap tab, which lists the pool offers; "Home bonus" is a seeded one, not
        // one this test adds.
        AppTestSupport.click(view, "Swap offers")
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Home bonus") }

        AppTestSupport.click(view, AppTestSupport.buttonBy("Home bonus"))
        // Clicking its button records the pool offer as the swap candidate in the view model
        // state; S500 is that seeded offer's code.
        AppTestSupport.framesUntil { screen.viewModel.getState().value.swapInProgressPageState != null }
        assertEquals("S500", screen.viewModel.getState().value.swapInProgressPageState?.swapCandidate?.code)
    }

    @Test
    fun aSwapWithNoWeeklyOfferToGiveUpShowsTheNoOffersPage() {
        // Marks the seeded W100 as not swappable, in place on the server's own object. The test
        // expects that to leave no weekly offer to give up.
        val w100 = synchronized(ReplacementServer.shared().state) {
            offers.first { it.asJsonObject.get("offerCode").asString == "W100" }.asJsonObject.also { it.addProperty("swappableFlag", "N") }
        }
        try {
            val view = open().requireView()
            AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Swap offers") }
            AppTestSupport.click(view, "Swap offers")
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Home bonus") }

            AppTestSupport.click(view, AppTestSupport.buttonBy("Home bonus"))
            // offer_to_explore is text on the no-offers page; the wait ends once that page is
            // composed.
            val none = view.context.getString(R.string.offer_to_explore)
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains(none) }
            assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains(none))
        } finally {
            // Puts W100 back as swappable for the tests that follow, since the server is shared.
            synchronized(ReplacementServer.shared().state) { w100.addProperty("swappableFlag", "Y") }
        }
    }
}
