/*
 * Five tests that sign in with the weekly offers link and check the weekly tab of OffersFragment
 * against records that each test puts into the shared server's offers array. offer builds a weekly
 * record that needs activation, is not swappable and is not yet activated, so each test varies
 * only its code and text. The helpers look up the shown fragment on every call. weekly and loader
 * read the view model's Success state, and activated reads the server's record under its lock.
 * Each test undoes its server changes in finally, and tearDown clears the windows and restores the
 * frame settings.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.content.Intent
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.MainActivityRoutesTest
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import android.view.ViewGroup
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import replacementserver.ReplacementServer
import java.time.Duration

/**
 * The weekly tab of the offers screen, opened by the weekly offers link after the sign-in, against the replacement server: "Activate all"
 * activates every offer still to activate (the list's loader goes once it has answered, also when it fails), the
 * search field narrows the list to the offers that match, redeemed offers are listed after the others, and a member
 * with no weekly offers sees the no-offers page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersWeeklyListTest {

    /**
     * The server's own array, so adding and removing here changes what the app loads.
     */
    private val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
    private val frameDelay = ShadowChoreographer.getFrameDelay()
    /**
     * Set by open so that tearDown can clear that activity's windows.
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
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
        ShadowChoreographer.setPaused(false)
        ShadowChoreographer.setFrameDelay(frameDelay)
    }

    /**
     * Code and text are spliced into the JSON as they are, so they must not contain quotes.
     */
    private fun offer(code: String, text: String): JsonElement = JsonParser.parseString(
        """{"offerCode":"$code","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
        "bonusOfferDescription":"$text","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
        "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"$text"}}""",
    )

    /** The member signs in from the app's start with the weekly offers link, which the home screen then opens. */
    private fun open(): TriangleMainActivity {
        val host = MainActivityRoutesTest.signInThroughTheLogin(Intent().putExtra("deeplink", "https://www.example.ca/offersweekly"))
        this.host = host
        MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(host, OffersFragment::class.java)
        return host
    }

    /**
     * The cast fails if anything other than the offers screen is shown.
     */
    private fun screen(host: TriangleMainActivity) = MainActivityRoutesTest.shown(host) as OffersFragment

    private fun view(host: TriangleMainActivity) = screen(host).requireView()

    /** The codes of the weekly offers the screen lists. */
    private fun weekly(host: TriangleMainActivity) =
        (screen(host).viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)
            ?.offersState?.offerTiles.orEmpty().map { it.code }

    /** Whether the weekly list shows its loader. */
    private fun loader(host: TriangleMainActivity) =
        (screen(host).viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)?.offersState?.shouldShowLoader

    /**
     * first throws NoSuchElementException if no record has the code.
     */
    private fun activated(code: String) = synchronized(ReplacementServer.shared().state) {
        offers.first { (it as JsonObject).get("offerCode").asString == code }.asJsonObject.get("offerActivated").asString
    }

    @Test
    fun activateAllActivatesEveryOfferStillToActivate() {
        // Activate all activates the other offers held too: they get their state back afterwards.
        val before = synchronized(ReplacementServer.shared().state) {
            offers.add(offer("W981", "Lamp bonus W981")); offers.add(offer("W982", "Rug bonus W982"))
            // Records every offer's activation state, W981 and W982 included, so finally can
            // restore them all.
            offers.map { it.asJsonObject.get("offerCode").asString to it.asJsonObject.get("offerActivated").asString }
        }
        try {
            val host = open()
            val activateAll = host.getString(R.string.activate_all)
            AppTestSupport.framesUntil { "W982" in weekly(host) && AppTestSupport.texts(view(host)).contains(activateAll) }
            assertTrue(AppTestSupport.texts(view(host)), AppTestSupport.texts(view(host)).contains(activateAll))

            AppTestSupport.click(view(host), activateAll)
            // Waits for three things at once: the server has activated W982, the button is gone
            // and the loader is off. This keeps the asserts from running while activation is still
            // under way.
            AppTestSupport.framesUntil { activated("W982") == "Y" && !AppTestSupport.texts(view(host)).contains(activateAll) && loader(host) == false }
            assertEquals("Y", activated("W981"))
            assertEquals("Y", activated("W982"))
            assertFalse(AppTestSupport.texts(view(host)).contains(activateAll))
            assertEquals(false, loader(host))
        } finally {
            synchronized(ReplacementServer.shared().state) {
                // Restores the recorded states on the offers still present; W981 and W982 are then
                // removed anyway.
                before.forEach { (code, state) -> offers.firstOrNull { it.asJsonObject.get("offerCode").asString == code }?.asJsonObject?.addProperty("offerActivated", state) }
                offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W981", "W982") }
            }
        }
    }

    @Test
    fun theSearchFieldNarrowsTheWeeklyOffers() {
        synchronized(ReplacementServer.shared().state) { offers.add(offer("W983", "Kayak bonus W983")); offers.add(offer("W984", "Tent bonus W984")) }
        try {
            val host = open()
            // Also waits for the Filter label, so the row with the search field has been composed
            // before typing.
            AppTestSupport.framesUntil { AppTestSupport.layOut(view(host)); "W984" in weekly(host) && AppTestSupport.texts(view(host)).contains(host.getString(R.string.filter)) }

            // Lower-case "kayak" must match "Kayak bonus W983", so the search is expected to
            // ignore case.
            assertTrue(AppTestSupport.setText(view(host), "kayak"))
            AppTestSupport.framesUntil { "W984" !in weekly(host) }
            assertEquals(listOf("W983"), weekly(host))
        } finally {
            synchronized(ReplacementServer.shared().state) { offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W983", "W984") } }
        }
    }
    @Test
    fun aMemberWithNoWeeklyOffersSeesTheNoOffersPage() {
        // Removes every offer, seeded ones included, working from a copy so the array is not
        // changed while it is being iterated; held keeps them for finally.
        val held = synchronized(ReplacementServer.shared().state) { offers.toList().also { it.forEach { o -> offers.remove(o) } } }
        try {
            val host = open()
            val message = host.getString(R.string.offers_come_soon)
            // offers_come_soon and offer_to_explore are both texts of the no-offers page; the test
            // waits on the first and asserts the second.
            AppTestSupport.framesUntil { AppTestSupport.texts(view(host)).contains(message) }
            assertTrue(AppTestSupport.texts(view(host)), AppTestSupport.texts(view(host)).contains(host.getString(R.string.offer_to_explore)))
        } finally {
            // Re-adds the offers in their original order, after whatever the array holds by then.
            synchronized(ReplacementServer.shared().state) { held.forEach { offers.add(it) } }
        }
    }

    @Test
    @Config(qualifiers = "h1500dp")
    fun redeemedOffersAreListedUnderTheOffersStillToUse() {
        // R985 is activated and redeemed, so it belongs in the redeemed list rather than among the
        // tiles.
        val redeemed = offer("R985", "Kettle bonus R985").asJsonObject.apply { addProperty("offerActivated", "Y"); addProperty("redeemed", "Y") }
        synchronized(ReplacementServer.shared().state) { offers.add(offer("W985", "Kettle bonus W985")); offers.add(redeemed) }
        try {
            val host = open()
            // Searching for "kettle" leaves just the two offers this test adds.
            AppTestSupport.framesUntil { AppTestSupport.layOut(view(host)); AppTestSupport.setText(view(host), "kettle") }
            // weekly lists tiles only, so it holds W985 alone; R985 is checked by its shown text
            // instead.
            AppTestSupport.framesUntil { AppTestSupport.layOut(view(host)); weekly(host) == listOf("W985") && AppTestSupport.texts(view(host)).contains("Kettle bonus R985") }

            assertEquals(listOf("W985"), weekly(host))
            val texts = AppTestSupport.texts(view(host))
            // The texts follow the view tree's order, so a smaller index means the row is shown
            // first.
            assertTrue(texts, texts.indexOf("Kettle bonus W985") < texts.indexOf("Kettle bonus R985"))
            assertTrue(texts, texts.contains(host.getString(R.string.loyalty_offers_status_redeemed)))
        } finally {
            synchronized(ReplacementServer.shared().state) { offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W985", "R985") } }
        }
    }

    @Test
    fun activateAllThatFailsShowsTheSomethingWentWrongSnackbar() {
        val area = ReplacementServer.shared().state("offers")
        // The test sets the activateDown flag on the area and expects activation requests to fail
        // while it is true.
        synchronized(ReplacementServer.shared().state) { offers.add(offer("W987", "Hose bonus W987")); area.addProperty("activateDown", true) }
        try {
            val host = open()
            val activateAll = host.getString(R.string.activate_all)
            AppTestSupport.framesUntil { AppTestSupport.texts(view(host)).contains(activateAll) }

            AppTestSupport.click(view(host), activateAll)
            val failed = host.getString(R.string.loyalty_offers_something_wrong_try_again_later)
            // Waits for both the snackbar text and the loader going away.
            AppTestSupport.framesUntil { AppTestSupport.texts(view(host)).contains(failed) && loader(host) == false }
            assertTrue(AppTestSupport.texts(view(host)), AppTestSupport.texts(view(host)).contains(failed))
            // The failed request leaves W987 unactivated on the server.
            assertEquals("N", activated("W987"))
            // The list's loader goes once the activation has answered.
            assertEquals(false, loader(host))
        } finally {
            synchronized(ReplacementServer.shared().state) {
                offers.removeAll { (it as JsonObject).get("offerCode").asString == "W987" }
                // The flag is removed rather than set to false, which leaves the area as it was
                // before the test.
                area.remove("activateDown")
            }
        }
    }
}
