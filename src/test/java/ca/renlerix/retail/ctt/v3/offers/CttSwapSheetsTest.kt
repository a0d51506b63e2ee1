/*
 * Seeds the shared server for one swap: W941 as a swappable weekly offer, S941 in the offer pool,
 * and swapRemaining at 3, saving the old swapRemaining so the finally block can put it back. It
 * opens CttOffersFragment with S941 as the swap offer in progress, taps W941 to open the swap
 * sheet, and confirms with the sheet's swap button. It then checks the completed sheet, that the
 * server's offers list holds S941 and no longer W941, that swapRemaining fell from 3 to 2, and
 * that the swap page is loaded. Done on that sheet must then clear the screen's swap page state.
 */
package ca.renlerix.retail.ctt.v3.offers

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.offerenums.BannerType
import ca.renlerix.app.CttOffersFragmentFactory
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import offers.ui.state.PageLoadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * The swap on the offers screen: the member picks an offer to give up for the offer in progress, confirms it on the
 * swap sheet, and the completed sheet's Done ends the swap; the server holds the swapped-in offer.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class CttSwapSheetsTest {

    @Test
    fun confirmingTheChosenOfferOnTheSwapSheetSwapsItForTheOfferInProgress() {
        // This test's own offers: the server is shared by the tests of one run.
        val area = ReplacementServer.shared().state("offers")
        val offers = area.getAsJsonArray("offers")
        val swapInfo = area.getAsJsonObject("customerOffersSwapInfo")
        // The saved element is what the finally block puts back.
        val remaining = swapInfo.get("swapRemaining")
        val given = JsonParser.parseString(
            """{"offerCode":"W941","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Give up W941","oneTimeUse":"Y","redeemed":"N","swappableFlag":"Y",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Give up W941"}}""",
        )
        // The offer that comes in; the in-progress tile below carries the same code.
        val pooled = JsonParser.parseString(
            """{"offerCode":"S941","offerStartDate":"01012024","offerEndDate":"12312030","offerActivationRequired":"Y",
            "oneTimeUse":"Y","bonusOfferBusinessRule":"","bonusOfferDescription":"Garden bonus","banner":"CTR",
            "displayBanner":"CTR","daysLeft":"5","offerPoolType":"S","trianglesValue":500,"offerQuantity":"1",
            "details":{"offerShortDesc":"Garden bonus"}}""",
        )
        offers.add(given)
        area.getAsJsonArray("offerPool").add(pooled)
        // A known starting count, so one swap must leave 2.
        swapInfo.addProperty("swapRemaining", 3)
        try {
            val host = AppTestSupport.startHost { component ->
                AndroidInjector { CttOffersFragmentFactory(component).create(it).inject(it) }
            }
            AppTestSupport.resumeComposeUiDispatcher()
            // Its code must match the pooled offer's for the server to swap it in.
            val inProgress = OfferTile(
                "S941", "Garden bonus", "Garden bonus", "", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
                "FIXED", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true, null, null,
            )
            val screen = CttOffersFragment().apply {
                arguments = Bundle().apply { putParcelable("swap_offer_in_progress", inProgress) }
            }
            val content = host.findViewById<android.view.ViewGroup>(android.R.id.content)
            Navigation.setViewNavController(content, NavController(host))
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
            val view = screen.requireView()
            // Laid out on each frame, since the list loads after the view is created.
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Give up W941") }

            // A tap on the offer to give up opens the swap sheet (a window of its own); its Swap button sends both offers.
            AppTestSupport.click(view, AppTestSupport.buttonBy("Give up W941"))
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Swap confirmation header") }
            assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains("Swap confirmation header"))
            AppTestSupport.clickWindows(host, "Offer card button swap confirmation")

            // The completed sheet follows; its Done ends the swap.
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Loyalty swap success description") }
            assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains("Loyalty swap success description"))
            // Read after the completed sheet shows, so the server has handled the swap by then.
            val codes = offers.map { (it as JsonObject).get("offerCode").asString }
            assertTrue(codes.toString(), "S941" in codes && "W941" !in codes)
            // 3 set above, less the one swap.
            assertEquals(2, swapInfo.get("swapRemaining").asInt)
            // The page stays loaded while the completed sheet is up.
            assertTrue(screen.viewModel.getState().value.swapInProgressPageState?.swapInProgressPageLoadState is PageLoadState.Success)
            AppTestSupport.clickWindows(host, "Loyalty swap success done")
            AppTestSupport.framesUntil { screen.viewModel.getState().value.swapInProgressPageState == null }
            assertEquals(null, screen.viewModel.getState().value.swapInProgressPageState)
        } finally {
            // Both codes go: after the swap S941 is in the offers list, and W941 stays there if
            // the swap failed.
            offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W941", "S941") }
            // Removes the very element that was added.
            area.getAsJsonArray("offerPool").remove(pooled)
            // add replaces the property with the saved element.
            swapInfo.add("swapRemaining", remaining)
        }
    }
}
