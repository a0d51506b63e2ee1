/*
 * Seeds one weekly offer into the shared replacement server's offers list, starts the app host
 * with its full injector map, and runs the app's nav graph from the offers destination. It waits
 * frame by frame for the single CttOffersFragment, lays out its Compose roots by hand, types the
 * offer's description into the search so the offer is on screen, and taps it. The test passes when
 * the nav controller reaches the details destination with a parcelled OfferTile whose code is the
 * seeded one. tearDown removes the seeded record under the server-state lock and empties each
 * window that is a ViewGroup.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package ca.renlerix.retail.ctt.v3.offers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.navigation.fragment.DialogFragmentNavigator
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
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

/** The offers screen the swap-in-progress action opens (its nav graph destination): a tapped offer opens its CTT details screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class CttOffersOpenDetailsTest {

    /**
     * The seeding and tearDown both change this array.
     */
    private val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
    /**
     * Kept so tearDown removes exactly the element the test added.
     */
    private var record: JsonElement? = null
    /**
     * Null if the test failed before startHost returned.
     */
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        // Same lock the test takes while adding, since the server's state is read by requests
        // other code makes.
        synchronized(ReplacementServer.shared().state) { offers.remove(record) }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun aTappedOfferOpensItsDetails() {
        // The description doubles as the search text and the tap target below.
        record = JsonParser.parseString(
            """{"offerCode":"W996","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Grill bonus W996","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Grill bonus W996"}}""",
        )
        synchronized(ReplacementServer.shared().state) { offers.add(record) }
        // Stored in the field at once, so tearDown can clear its windows even if a later step
        // fails.
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        // setGraph resolves a navigator for every destination, so the dialog navigator is
        // registered on the host's fragment manager first.
        nav.navigatorProvider.addNavigator(DialogFragmentNavigator(host, host.supportFragmentManager))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.id_b6a) }, Bundle())
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is CttOffersFragment } }
        // single() fails if no offers fragment is found or more than one is.
        val view = host.supportFragmentManager.fragments.filterIsInstance<CttOffersFragment>().single().requireView()
        // Compose lays the late-loaded list out in its draw pass, which Robolectric's frames don't run: laid out here.
        fun laidOut(v: View) {
            if (v is ViewRootForTest) v.measureAndLayoutForTest()
            if (v is ViewGroup) (0 until v.childCount).forEach { laidOut(v.getChildAt(it)) }
        }
        // The offer is further down the list than the screen shows: the search narrows the list to it.
        AppTestSupport.framesUntil { laidOut(view); AppTestSupport.setText(view, "Grill bonus W996") }
        AppTestSupport.framesUntil { laidOut(view); AppTestSupport.texts(view).contains("Grill bonus W996") }

        AppTestSupport.click(view, "Grill bonus W996")
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.id_b4f }

        assertEquals(R.id.id_b4f, nav.currentDestination?.id)
        @Suppress("DEPRECATION")
        assertEquals("W996", nav.currentBackStackEntry!!.arguments!!.getParcelable<OfferTile>("offer_arguments")?.code)
    }
}
