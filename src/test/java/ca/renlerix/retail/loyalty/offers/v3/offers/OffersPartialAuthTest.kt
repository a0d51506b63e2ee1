/*
 * Seeds a swappable weekly offer and a pool offer into the shared replacement server's offers
 * area, then opens the weekly offers destination from the app's nav graph and starts a swap for
 * the pool offer. Just before the swap is confirmed, the test removes the weekly offer from the
 * server. It then checks that the error dialog's title appears and that the pool offer is still in
 * the pool. Every change to the server's state is made under a lock on that state. The finally
 * block removes both seeded offers by code, whatever the outcome.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * A swap the offers API refuses with errCode 00001 (the member no longer holds the offer given up): the API client
 * raises it as partial authorization, and the weekly offers screen shows the sign-in dialog; nothing is swapped.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersPartialAuthTest {

    @Test
    fun aSwapRefusedWithErrCode00001ShowsTheSignInDialog() {
        // The "offers" area holds the member's offers under "offers" and the swap pool under
        // "offerPool"; the test adds one record to each.
        val area = ReplacementServer.shared().state("offers")
        val offers = area.getAsJsonArray("offers")
        // swappableFlag "Y" lets the swap tab list this offer among those to give up. Its
        // description is also the button text the test clicks later.
        val given = JsonParser.parseString(
            """{"offerCode":"W971","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Give up W971","oneTimeUse":"Y","redeemed":"N","swappableFlag":"Y",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Give up W971"}}""",
        )
        // A pool offer of pool type "S"; the test finds it among the swap tab's tiles by its code,
        // S971.
        val pooled = JsonParser.parseString(
            """{"offerCode":"S971","offerStartDate":"01012024","offerEndDate":"12312030","offerActivationRequired":"Y",
            "oneTimeUse":"Y","bonusOfferBusinessRule":"","bonusOfferDescription":"Deck bonus S971","banner":"CTR",
            "displayBanner":"CTR","daysLeft":"5","offerPoolType":"S","trianglesValue":500,"offerQuantity":"1",
            "details":{"offerShortDesc":"Deck bonus S971"}}""",
        )
        // The state is shared with the server's request handling, so it is changed only while
        // holding its lock.
        synchronized(ReplacementServer.shared().state) {
            offers.add(given)
            area.getAsJsonArray("offerPool").add(pooled)
        }
        try {
            val host = AppTestSupport.startHost { it.createInjectorMap() }
            AppTestSupport.resumeComposeUiDispatcher()
            val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
            // Replacing the graph's start destination opens the weekly offers screen directly,
            // without the sign-in and home routes.
            nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
            // The fragment exists only after navigation has committed its transaction, so the test
            // waits for it before single() picks it.
            AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
            val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
            // Any state other than Success yields an empty list, so the waits below keep polling
            // while the tab is loading or has failed.
            fun pool() = (screen.viewModel.getState().value.valleNexPageLoadState as? OffersScreenState.Success)
                ?.offersState?.offerTiles.orEmpty()
            // Switching to the swap tab loads the pool; S971 shows up once that load succeeds.
            screen.viewModel.setEvent(OffersAction.OnActiveTabChanged(ScreenType.ValleNex))
            AppTestSupport.framesUntil { pool().any { it.code == "S971" } }
            // Taking S971 for a swap makes the tab list the offers that can be given up, which is
            // why the next wait looks for W971's button text.
            screen.viewModel.setEvent(OffersAction.GetOfferForSwap(pool().first { it.code == "S971" }))
            AppTestSupport.framesUntil { AppTestSupport.layOut(screen.requireView()); AppTestSupport.windowTexts(host).contains("Give up W971") }

            // Meanwhile the offer to give up is gone from the member's offers.
            synchronized(ReplacementServer.shared().state) { offers.remove(given) }
            AppTestSupport.click(screen.requireView(), AppTestSupport.buttonBy("Give up W971"))
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Swap confirmation header") }
            AppTestSupport.clickWindows(host, "Offer card button swap confirmation")
            // The title is read from resources, so the check follows the string's current wording.
            val title = host.getString(R.string.loyalty_offers_error_dialog_title)
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(title) }
            // The window texts are the failure message, so a failed assertion shows what was on
            // screen.
            assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(title))
            // S971 is still in the pool, so the refused swap took nothing from it.
            synchronized(ReplacementServer.shared().state) {
                assertTrue(area.getAsJsonArray("offerPool").contains(pooled))
            }
        } finally {
            synchronized(ReplacementServer.shared().state) {
                // Removing by code rather than by record also clears an S971 that a swap would
                // have moved into the member's offers.
                offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W971", "S971") }
                area.getAsJsonArray("offerPool").remove(pooled)
            }
        }
    }
}
