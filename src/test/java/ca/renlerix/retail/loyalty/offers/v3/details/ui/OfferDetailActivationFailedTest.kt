/*
 * Adds offer W978 to the shared server with activateDown set, then shows an OfferDetailFragment
 * for a matching weekly tile in ACTIVATE status and taps the tagged activate button. After the
 * view model's state reports isOfferActivationFailed, the test makes four checks. The loader must
 * be off, the tile must still be ACTIVATE, and no offer_detail_result may have reached the host's
 * listener. The server record's offerActivated must still be N. The finally block removes the
 * record and sets activateDown to false whatever the outcome.
 */
package ca.renlerix.retail.loyalty.offers.v3.details.ui

import android.os.Bundle
import app.offerenums.BannerType
import app.offerlist.OfferStatus
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.WeeklyInfo
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/** The details' activation reducer on a refused activation: the offer stays to activate and no activation is reported. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OfferDetailActivationFailedTest {

    @Test
    fun aRefusedActivationLeavesTheOfferToActivate() {
        // The offers part of the shared state. Both the offers array and the activateDown flag
        // live in it.
        val area = ReplacementServer.shared().state("offers")
        // The offerCode and bonusOfferDescription match the tile built below, so the offer on
        // screen and the server's record are the same offer.
        val record = JsonParser.parseString(
            """{"offerCode":"W978","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"4x points on garden","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Garden bonus"}}""",
        )
        // The record and the flag are added together under the state's lock.
        synchronized(ReplacementServer.shared().state) {
            area.getAsJsonArray("offers").add(record)
            area.addProperty("activateDown", true)
        }
        // The finally block runs even if startHost or an assertion throws. Without it, the record
        // and the flag would stay in the shared server for later tests.
        try {
            val host = AppTestSupport.startHost { it.createInjectorMap() }
            // A weekly tile with code W978 in ACTIVATE status. Its description is the text the
            // screen is waited on for.
            val tile = OfferTile(
                "W978", "Garden bonus", "4x points on garden", "Garden only", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
                "MULTIPLIER", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true,
                WeeklyInfo(OfferStatus.ACTIVATE, "Garden", "4"), null,
            )
            // Set by any result posted under offer_detail_result. If it stays false, the fragment
            // reported nothing.
            var reported = false
            host.supportFragmentManager.setFragmentResultListener("offer_detail_result", host) { _, _ -> reported = true }
            val fragment = AppTestSupport.show(host, OfferDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("offer_arguments", tile)
                    putParcelable("origin", ScreenType.WeeklyOffers)
                }
            })
            // Waits for the description text, so the button is drawn before it is clicked.
            AppTestSupport.framesUntil { AppTestSupport.texts(fragment.requireView()).contains("4x points on garden") }

            AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("offersActiveButton"))
            // The wait is on view-model state, not on drawn text.
            AppTestSupport.idleUntil { fragment.viewModel.state.value.isOfferActivationFailed }

            val state = fragment.viewModel.state.value
            assertEquals(true, state.isOfferActivationFailed)
            assertFalse(state.shouldShowLoader)
            assertEquals(OfferStatus.ACTIVATE, state.offerTile?.weeklyInfo?.weeklyOfferStatus)
            assertFalse(reported)
            // Read under the same lock that the other state changes use. N means the server did
            // not mark the offer activated.
            synchronized(ReplacementServer.shared().state) { assertEquals("N", record.asJsonObject.get("offerActivated").asString) }
        } finally {
            synchronized(ReplacementServer.shared().state) {
                area.getAsJsonArray("offers").remove(record)
                area.addProperty("activateDown", false)
            }
        }
    }
}
