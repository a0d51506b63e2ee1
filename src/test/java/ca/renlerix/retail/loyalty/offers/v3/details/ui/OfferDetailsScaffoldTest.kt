/*
 * Tests the details screen for weekly offer W977 in two tests that share open(). open() builds a
 * host with a fresh app component and the OfferDetailFragment injector factory, calls giveInternet
 * and resumeComposeUiDispatcher, and commits the fragment into a container that has a
 * NavController. The first test taps the tagged terms row and waits for the terms text to appear.
 * The second adds a matching record to the shared server and taps the tagged activate button. It
 * then pumps the main looper until a result arrives on offer_detail_result, and checks the result
 * type and the record's offerActivated.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.test.core.app.ApplicationProvider
import app.offerenums.BannerType
import app.offerlist.OfferStatus
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.OfferDetailFragmentInjectorFactory
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * The offer details drawn by OfferDetailsScaffold: the terms row shows the offer's terms, and a weekly offer's Activate
 * button activates it on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OfferDetailsScaffoldTest {

    /** The details of a weekly offer, as its injector-map entry injects them. */
    private fun open(): Pair<AppTestSupport.Host, OfferDetailFragment> {
        // Each call builds a new activity, so the two tests get separate hosts and fragments.
        val controller = Robolectric.buildActivity(AppTestSupport.Host::class.java)
        val host = controller.get()
        // component and injector are set before setup, which runs the activity's creation, so both
        // are in place when it starts.
        host.component = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
        host.injector = AndroidInjector { OfferDetailFragmentInjectorFactory(host.component).create(it).inject(it) }
        controller.setup()
        // giveInternet and resumeComposeUiDispatcher run before the fragment is added, so both
        // hold from its first frame.
        AppTestSupport.giveInternet(host)
        AppTestSupport.resumeComposeUiDispatcher()
        val container = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(container)
        Navigation.setViewNavController(container, NavController(host))
        // The fourth argument, Paint only, is the text the first test expects only after the terms
        // row is tapped. 5x points on paint is the description both tests wait on.
        val tile = OfferTile(
            "W977", "Paint bonus", "5x points on paint", "Paint only", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
            "MULTIPLIER", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true,
            WeeklyInfo(OfferStatus.ACTIVATE, "Paint", "5"), null,
        )
        val fragment = OfferDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable("offer_arguments", tile)
                putParcelable("origin", ScreenType.WeeklyOffers)
            }
        }
        // commitNow means the fragment's view exists on return, so callers can use requireView at
        // once.
        host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        return host to fragment
    }

    @Test
    fun theTermsRowShowsTheOffersTermsOnATap() {
        // The host is not needed here; only the fragment's view is used.
        val view = open().second.requireView()
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("5x points on paint") }
        // The terms text must be absent before the tap, so its later appearance follows from the
        // tap.
        assertFalse(AppTestSupport.texts(view).contains("Paint only"))

        AppTestSupport.click(view, AppTestSupport.tagged("offerDetailsTermsAndCondition"))
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Paint only") }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains("Paint only"))
    }

    @Test
    fun activateOnTheDetailsActivatesTheWeeklyOffer() {
        // The live shared offers array. The record is added and removed under the state's lock.
        val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
        // The code and description match the tile from open(), so the activation on screen targets
        // this record.
        val record = JsonParser.parseString(
            """{"offerCode":"W977","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"5x points on paint","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Paint bonus"}}""",
        )
        // Added before open(), so the record is already on the server when the screen starts.
        synchronized(ReplacementServer.shared().state) { offers.add(record) }
        try {
            val (host, fragment) = open()
            var reported: OfferDetailFragment.Companion.OfferDetailResult? = null
            host.supportFragmentManager.setFragmentResultListener("offer_detail_result", host) { _, bundle ->
                @Suppress("DEPRECATION")
                reported = bundle.getParcelable("offer_detail_result_data")
            }
            // The activate label comes from the common module's strings. Waiting for it means the
            // button is drawn before the tagged click.
            val activate = host.getString(ca.renlerix.retail.common.R.string.activate)
            AppTestSupport.framesUntil { AppTestSupport.texts(fragment.requireView()).contains(activate) }
            assertTrue(AppTestSupport.texts(fragment.requireView()).contains("5x points on paint"))

            AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("offersActiveButton"))
            // Polls up to 30 s: each round idles the main looper, then sleeps 20 ms, and the loop
            // stops once a result is posted. A timeout leaves reported null, and the next
            // assertion fails.
            val end = System.currentTimeMillis() + 30_000
            while (reported == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(OfferDetailFragment.Companion.OfferActionType.OfferActivated, reported?.offerActionType)
            // Y on the record means the server applied the activation.
            synchronized(ReplacementServer.shared().state) { assertEquals("Y", record.asJsonObject.get("offerActivated").asString) }
        } finally {
            synchronized(ReplacementServer.shared().state) { offers.remove(record) }
        }
    }
}
