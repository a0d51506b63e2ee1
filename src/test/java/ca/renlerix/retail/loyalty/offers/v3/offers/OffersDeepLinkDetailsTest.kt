/*
 * Checks that an OpenOfferDetailsDeepLink for a seeded offer, passed as the start arguments of the
 * app's nav graph at the weekly offers destination, ends on the offer details destination with
 * that offer's tile as the details fragment's arguments. The test adds its own offer record to the
 * shared ReplacementServer's offers array, starts a host activity, inflates the graph and then
 * waits frame by frame until navigation settles. The record and the host are kept in fields so
 * tearDown can take the offer back out of the server state and empty the host's windows, even when
 * an assertion fails partway through.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Bundle
import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** An offer's deep link (the home's offer link hands it to the weekly offers screen) opens that offer's details once the offers are in. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersDeepLinkDetailsTest {

    /**
     * Kept in a field so tearDown removes exactly this element from the shared offers array.
     */
    private var record: JsonElement? = null
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        // Synchronizes on the same state object that guards the add below, so the removal and the
        // add use one lock on the shared state.
        synchronized(ReplacementServer.shared().state) { ReplacementServer.shared().state("offers").getAsJsonArray("offers").remove(record) }
        // Clears the views of every window the host opened, so this test's fragments' views are
        // detached once it ends.
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun anOffersLinkOpensItsDetails() {
        // This test's own offer: the server is shared by the tests of one run.
        record = JsonParser.parseString(
            """{"offerCode":"W931","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"2x points on paint","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Paint bonus"}}""",
        )
        synchronized(ReplacementServer.shared().state) { ReplacementServer.shared().state("offers").getAsJsonArray("offers").add(record) }
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        // setGraph below hands this bundle to the start destination as its arguments; it names
        // W931, the record seeded above, and the weekly tab.
        val link = Bundle().apply { putParcelable("offer_deeplink_arguments", OffersDeepLink.OpenOfferDetailsDeepLink("W931", ScreenType.WeeklyOffers)) }
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, link)

        // Per the class comment, the details open only once the offers are in, so this wait also
        // covers the offers load from the server.
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.offerDetailFragment }
        assertEquals(R.id.offerDetailFragment, nav.currentDestination?.id)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OfferDetailFragment } }
        val details = host.supportFragmentManager.fragments.filterIsInstance<OfferDetailFragment>().single()
        // This getParcelable overload is deprecated on newer Android in favour of the one taking a
        // class, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("W931", details.requireArguments().getParcelable<OfferTile>("offer_arguments")?.code)
    }
}
