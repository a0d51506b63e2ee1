/*
 * Adds two weekly offers to the shared server, W993 with banner SC and W994 with CTR, then signs
 * in through MainActivityRoutesTest with a weekly offers link and takes the OffersFragment the
 * home screen opens. It opens the filters through the visible filter text, ticks the store row
 * whose text starts with SC (, and clicks apply. It then waits for navigation to land on the
 * weekly offers destination with a non-empty weekly list that no longer holds W994. tearDown
 * removes both codes from the shared offers array under the lock and empties the host's windows.
 */
package ca.renlerix.retail.loyalty.offers.v3.filter

import android.view.ViewGroup
import android.content.Intent
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.MainActivityRoutesTest
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.v3.offers.OffersFragment
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * The weekly offers' filter screen, from the offers that the weekly offers link opens after the sign-in: a store ticked there (ToggleFilterAction) and
 * applied narrows the weekly list to that store's offers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersStoreFilterTest {

    /**
     * The shared server's offers array, changed in place by the test and by tearDown.
     */
    private val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
    private var host: TriangleMainActivity? = null

    @After
    fun tearDown() {
        // Removes the records by offerCode, since the test keeps no reference to the objects it
        // added.
        synchronized(ReplacementServer.shared().state) { offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W993", "W994") } }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun aStoreTickedOnTheFilterScreenNarrowsTheWeeklyOffersToThatStore() {
        synchronized(ReplacementServer.shared().state) {
            // Two different banners give the store filter two choices to tell apart.
            for ((code, banner) in listOf("W993" to "SC", "W994" to "CTR")) {
                offers.add(JsonParser.parseString(
                    """{"offerCode":"$code","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
                    "bonusOfferDescription":"Bonus $code","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
                    "banner":"$banner","displayBanner":"$banner","daysLeft":"5","details":{"offerShortDesc":"Bonus $code"}}""",
                ))
            }
        }
        // The member signs in from the app's start with the weekly offers link, which the home screen then opens.
        val host = MainActivityRoutesTest.signInThroughTheLogin(Intent().putExtra("deeplink", "https://www.example.ca/offersweekly"))
        this.host = host
        // The fragment the home screen showed for the link, taken as an OffersFragment.
        val screen = MainActivityRoutesTest.shownOnceTheHomeScreenHandlesTheLink(host, OffersFragment::class.java) as OffersFragment
        val nav = host.navController
        // The children of the nav host fragment, among which the filter screen is looked for.
        fun fragments() = host.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.fragments
        // Returns the codes of the weekly tiles when the weekly load state is Success. Any other
        // state gives an empty list.
        fun weekly() = (screen.viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)
            ?.offersState?.offerTiles.orEmpty().map { it.code }
        // layOut is called before each check. The wait ends when W994 is in the weekly list and
        // the filter text is shown, so both the offers and the filter entry are on screen.
        AppTestSupport.framesUntil { AppTestSupport.layOut(screen.requireView()); "W994" in weekly() && AppTestSupport.texts(screen.requireView()).contains(host.getString(R.string.filter)) }
        assertTrue(weekly().toString(), "W993" in weekly() && "W994" in weekly())

        AppTestSupport.click(screen.requireView(), host.getString(R.string.filter))
        AppTestSupport.framesUntil { fragments().any { it is FilterFragment && it.view != null } }
        // single() throws if there is no FilterFragment or more than one.
        val filters = fragments().filterIsInstance<FilterFragment>().single()
        // The store row is found by the prefix SC (, which is the label followed by an opening
        // bracket.
        AppTestSupport.framesUntil { AppTestSupport.texts(filters.requireView()).contains("SC (") }
        AppTestSupport.click(filters.requireView(), "SC (")
        // The wait is on the view model showing a selected store, not on the click returning.
        AppTestSupport.framesUntil { filters.viewModel.mutableFilters.value.storeFilters.any { it.selected } }
        assertEquals(listOf("SC"), filters.viewModel.mutableFilters.value.storeFilters.filter { it.selected }.map { it.filterLabel })
        AppTestSupport.click(filters.requireView(), host.getString(R.string.apply))

        // All three conditions must hold: navigation is on the weekly offers destination, W994 is
        // filtered out, and the list is not empty. An empty list therefore does not end the wait.
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.action_global_weeklyOffersFragment && "W994" !in weekly() && weekly().isNotEmpty() }
        // W993 must remain, and W994 and W100 must both be absent.
        assertTrue(weekly().toString(), "W993" in weekly() && "W994" !in weekly() && "W100" !in weekly())
    }
}
