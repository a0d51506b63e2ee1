/*
 * Builds a host activity by hand and gives it a fresh app component and an injector that passes
 * every object to the OfferDetailFragment injector factory. It puts a NavController on a generated
 * container, adds offer W920 to the shared server, and commits an OfferDetailFragment for a
 * matching weekly tile. The test invokes OfferActionHandler with ActivateOffer directly rather
 * than tapping a button. It then pumps the main looper until a result arrives on
 * offer_detail_result or 30 seconds pass. It checks the result type, the view model's ACTIVATED
 * status and the server record's offerActivated of Y, and removes the record in finally.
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
import ca.renlerix.testing.AppTestSupport
import ca.renlerix.app.OfferDetailFragmentInjectorFactory
import ca.renlerix.app.TriangleApplication
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import offerdetailaction.OfferDetailAction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The offer detail screen, injected through its injector-map entry: activating the offer there reports it back. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OfferDetailScreenTest {

    @Test
    fun activatingTheOfferOnItsDetailsReportsTheActivationToTheOffersScreen() {
        // This test's own offer: the server is shared by the tests of one run.
        val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
        val record = JsonParser.parseString(
            """{"offerCode":"W920","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"3x points on tools","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Tools bonus"}}""",
        )
        offers.add(record)
        try {
            // component and injector are set after the activity object is built but before setup,
            // so both are in place when setup runs the activity's creation.
            val controller = Robolectric.buildActivity(AppTestSupport.Host::class.java)
            val host = controller.get()
            host.component = ApplicationProvider.getApplicationContext<TriangleApplication>().createAppComponent()
            // Each object the host injects is handed to OfferDetailFragmentInjectorFactory, and no
            // other injector-map entry is used.
            host.injector = AndroidInjector { OfferDetailFragmentInjectorFactory(host.component).create(it).inject(it) }
            controller.setup()
            // A freshly generated id, so the fragment transaction can address this container.
            val container = FrameLayout(host).apply { id = View.generateViewId() }
            host.setContentView(container)
            // Attaches a NavController to the container's view tree, so Navigation lookups from
            // the fragment's view find one.
            Navigation.setViewNavController(container, NavController(host))
            val tile = OfferTile(
                "W920", "Tools bonus", "3x points on tools", "", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
                "MULTIPLIER", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true,
                WeeklyInfo(OfferStatus.ACTIVATE, "Tools", "3"), null,
            )
            val fragment = OfferDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("offer_arguments", tile)
                    putParcelable("origin", ScreenType.WeeklyOffers)
                }
            }
            // Stays null until the fragment posts its result. The polling loop below ends as soon
            // as it is set.
            var reported: OfferDetailFragment.Companion.OfferDetailResult? = null
            host.supportFragmentManager.setFragmentResultListener("offer_detail_result", host) { _, bundle ->
                @Suppress("DEPRECATION")
                reported = bundle.getParcelable("offer_detail_result_data")
            }
            // commitNow creates the fragment's view and view model before the action is invoked.
            host.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

            // Calls the handler as a function with the activate action for this offer's code,
            // without going through the UI.
            OfferActionHandler(fragment)(OfferDetailAction.ActivateOffer("W920"))
            // The deadline is 30 000 ms ahead. Each round idles the main looper to run queued
            // main-thread work, then sleeps 20 ms. If no result arrives in time, reported stays
            // null and the first assertEquals fails.
            val end = System.currentTimeMillis() + 30_000
            while (reported == null && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
            assertEquals(OfferDetailFragment.Companion.OfferActionType.OfferActivated, reported?.offerActionType)
            // The view model's tile status must change as well as the posted result.
            assertEquals(OfferStatus.ACTIVATED, fragment.viewModel.state.value.offerTile?.weeklyInfo?.weeklyOfferStatus)
            // The record object is the one held in the shared state, so reading it here shows what
            // the server stored.
            assertEquals("Y", record.asJsonObject.get("offerActivated").asString)
        } finally {
            offers.remove(record)
        }
    }
}
