/*
 * Seeds two weekly offers, W931 swappable and W932 not, into the shared server under its lock, and
 * builds a NavHostController whose graph has three plain destinations: a home, the id of the
 * dashboard's OpenOfferDetailsArgs action, and the id of OpenSwapInProgressAction for the same
 * swap offer. Navigating with the dashboard's action yields back-stack arguments that are handed
 * to a CttOfferDetailFragment; sending GetOfferClicked through OfferActionHandler must move the
 * controller to the swap-in-progress id. That entry's arguments then open a CttOffersFragment,
 * which is polled for up to 30 seconds until its swap page loads. It must be on the ValleNex tab
 * with S931 in progress, listing W931 to give up and not W932.
 */
package ca.renlerix.retail.ctt.v3.offers

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.offerenums.BannerType
import ca.renlerix.app.CttOfferDetailFragmentFactory
import ca.renlerix.app.CttOffersFragmentFactory
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.retail.dashboard.dashboard.home.OpenOfferDetailsArgs
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferActionHandler
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import offeraction.OfferDetailEvent
import offers.ui.state.PageLoadState
import offers2.OpenSwapInProgressAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * "Get offer" on a swap offer's details, opened from outside the offers screen (the dashboard's action), opens the
 * offers screen's swap tab with that offer in progress: it lists the member's weekly offers that can be given up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class CttSwapInProgressTest {

    /**
     * Server JSON for one weekly offer; only the code, the swappable flag and the texts derived
     * from the code vary.
     */
    private fun weekly(code: String, swappable: String) = JsonParser.parseString(
        """{"offerCode":"$code","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
        "bonusOfferDescription":"Offer $code","oneTimeUse":"Y","redeemed":"N","swappableFlag":"$swappable",
        "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Offer $code"}}""",
    )

    @Test
    fun getOfferOnASwapOfferFromOutsideOpensTheSwapTabWithTheOffersToGiveUp() {
        // This test's own offers: the server is shared by the tests of one run.
        // Changed under the server's lock: a request of an earlier test that the server still answers reads them.
        val server = ReplacementServer.shared()
        val offers = server.state("offers").getAsJsonArray("offers")
        val given = weekly("W931", "Y")
        val kept = weekly("W932", "N")
        synchronized(server.state) {
            offers.add(given)
            offers.add(kept)
        }
        try {
            val host = AppTestSupport.startHost { component ->
                AndroidInjector {
                    // One injector serves both screens the test shows, chosen by the fragment's
                    // type.
                    if (it is CttOffersFragment) CttOffersFragmentFactory(component).create(it).inject(it)
                    else CttOfferDetailFragmentFactory(component).create(it).inject(it)
                }
            }
            // Given an owner and a store before the graph is set, so back-stack entries get a
            // lifecycle and view models.
            val nav = NavHostController(host).apply {
                setLifecycleOwner(host)
                setViewModelStore(host.viewModelStore)
            }
            // Registered under the same name it is built with, so the destinations it creates
            // resolve back to it.
            val screens = AppTestSupport.PlainScreens("screen")
            nav.navigatorProvider.addNavigator("screen", screens)
            val swapOffer = OfferTile(
                "S931", "Garden bonus", "500 points on garden", "", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
                "FIXED", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true, null, null,
            )
            // The dashboard opens the offer's details with its own action (outside the offers screen).
            val open = OpenOfferDetailsArgs(ScreenType.ValleNex, swapOffer)
            // The id comes from the action object itself, so the graph always matches the id the
            // details screen navigates with.
            val swapInProgressId = OpenSwapInProgressAction(swapOffer).actionId
            // Every destination is a plain screen: the test places the fragments itself, and the
            // controller only tracks ids and arguments.
            nav.graph = NavGraph(nav.navigatorProvider.getNavigator(NavGraphNavigator::class.java)).apply {
                addDestination(screens.createDestination().apply { id = HOME })
                addDestination(screens.createDestination().apply { id = open.actionId })
                addDestination(screens.createDestination().apply { id = swapInProgressId })
                setStartDestination(HOME)
            }
            // The graph declares no action with this id, so the controller treats it as a
            // destination id and stores the directions' arguments in the new entry.
            nav.navigate(open)
            // replace needs a container with a view id, so one is generated.
            val container = FrameLayout(host).apply { id = View.generateViewId() }
            host.setContentView(container)
            // Both fragments find this controller through the container they are shown in.
            Navigation.setViewNavController(container, nav)

            val details = CttOfferDetailFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
            show(host, container, details)
            // Called directly, as a tap on Get offer would call it.
            OfferActionHandler(details)(OfferDetailEvent.GetOfferClicked)
            // Running the queued main-looper work carries out the navigation before the check.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(swapInProgressId, nav.currentDestination?.id)

            // The destination the nav graph names for that action, with the arguments the nav host hands over.
            val screen = CttOffersFragment().apply { arguments = nav.currentBackStackEntry!!.arguments }
            show(host, container, screen)
            // A 30-second wall-clock deadline: each pass runs the main looper and sleeps 20 ms so
            // background loading can finish. On timeout, the assertions below report the failure.
            val end = System.currentTimeMillis() + 30_000
            // Rereads the view model's state on each call, so the loop sees each update.
            fun page() = screen.viewModel.getState().value.swapInProgressPageState
            while (page()?.swapInProgressPageLoadState !is PageLoadState.Success && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            val state = screen.viewModel.getState().value
            assertEquals(ScreenType.ValleNex, state.activeTabId)
            assertEquals("S931", page()!!.swapCandidate.code)
            // The cast fails if the loop ended on the deadline with another load state.
            val toGiveUp = (page()!!.swapInProgressPageLoadState as PageLoadState.Success).swapInProgressState.offers.map { it.code }
            assertEquals(true, "W931" in toGiveUp)
            assertEquals(false, "W932" in toGiveUp)
        } finally {
            synchronized(server.state) {
                offers.remove(given)
                offers.remove(kept)
            }
        }
    }

    /**
     * Replaces whatever the container shows and runs queued main-looper work, so the fragment is
     * created and started on return.
     */
    private fun show(host: AppTestSupport.Host, container: FrameLayout, fragment: Fragment) {
        host.supportFragmentManager.beginTransaction().replace(container.id, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private companion object {
        /**
         * Start destination id; it only has to differ from the two action ids.
         */
        const val HOME = 1
    }
}
