/*
 * Checks that a home offers link carrying a brand query, parsed by
 * TriangleDashBoardHomeFragment.parseDeepLink, opens the weekly offers with that brand's store
 * filter selected and only that brand's offers listed. The test seeds one offer with banner MKS
 * into the shared ReplacementServer state, starts the nav graph at the weekly offers destination
 * with the parsed link as its arguments, then polls the offers view model until exactly one filter
 * is applied. Fields hold the seeded record and the host so tearDown can remove the record and
 * clear the windows whatever the outcome.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Bundle
import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** A home offers link with a brand ("?brand=MKS") opens the weekly offers with that store filter chosen: only its offers are listed. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersDeepLinkListTest {

    /**
     * The seeded offer, removed again in tearDown so the shared server's offers array ends as it
     * started.
     */
    private var record: JsonElement? = null
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { ReplacementServer.shared().state("offers").getAsJsonArray("offers").remove(record) }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun aBrandLinkListsThatStoresOffersOnly() {
        // This test's own offer, the only one of its banner: the server is shared by the tests of one run.
        record = JsonParser.parseString(
            """{"offerCode":"W942","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Boots bonus","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"MKS","displayBanner":"MKS","daysLeft":"5","details":{"offerShortDesc":"Boots bonus"}}""",
        )
        synchronized(ReplacementServer.shared().state) { ReplacementServer.shared().state("offers").getAsJsonArray("offers").add(record) }
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        this.host = host
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        // The parser the home screen class exposes turns the link's text into the deep link
        // object, and the test relies on it to carry "brand=MKS" through as a store filter.
        val link = TriangleDashBoardHomeFragment.parseDeepLink("ctr://offers?brand=MKS", ScreenType.WeeklyOffers)
        val args = Bundle().apply { putParcelable("offer_deeplink_arguments", link) }
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, args)

        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
        val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        fun weekly() = screen.viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success
        // A Success state alone is not enough here: the wait holds until one filter shows as
        // applied, so the assertions below read the filtered lists.
        AppTestSupport.framesUntil { weekly()?.offersState?.appliedFilterCount == 1 }
        val shown = weekly()!!.offersState
        // Active and redeemed tiles are joined, so an offer of another banner in either list fails
        // the check; with W942 the only MKS offer seeded, the expected list is just W942.
        assertEquals(listOf("W942"), shown.offerTiles.map { it.code } + shown.redeemedOffers.map { it.code })
        // Exactly one store filter, labelled MKS, must be selected.
        assertEquals(listOf("MKS"), shown.appliedFilers.storeFilters.filter { it.selected }.map { it.filterLabel })
    }
}
