package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * A swap on the weekly offers screen as the app's nav graph opens it: with a pool offer taken for a swap, the member
 * picks the weekly offer to give up, confirms it on the swap sheet, and after Done the weekly list holds the new offer
 * instead; the server has swapped them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersSwapTest {

    @Test
    fun givingUpAWeeklyOfferOnTheSwapSheetSwapsItOnTheServerAndInTheWeeklyList() {
        // This test's own offers: the server is shared by the tests of one run.
        val area = ReplacementServer.shared().state("offers")
        val offers = area.getAsJsonArray("offers")
        val swapInfo = area.getAsJsonObject("customerOffersSwapInfo")
        val remaining = swapInfo.get("swapRemaining")
        val given = JsonParser.parseString(
            """{"offerCode":"W961","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Give up W961","oneTimeUse":"Y","redeemed":"N","swappableFlag":"Y",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Give up W961"}}""",
        )
        val pooled = JsonParser.parseString(
            """{"offerCode":"S961","offerStartDate":"01012024","offerEndDate":"12312030","offerActivationRequired":"Y",
            "oneTimeUse":"Y","bonusOfferBusinessRule":"","bonusOfferDescription":"Patio bonus S961","banner":"CTR",
            "displayBanner":"CTR","daysLeft":"5","offerPoolType":"S","trianglesValue":500,"offerQuantity":"1",
            "details":{"offerShortDesc":"Patio bonus S961"}}""",
        )
        synchronized(ReplacementServer.shared().state) {
            offers.add(given)
            area.getAsJsonArray("offerPool").add(pooled)
            swapInfo.addProperty("swapRemaining", 3)
        }
        try {
            val host = AppTestSupport.startHost { it.createInjectorMap() }
            AppTestSupport.resumeComposeUiDispatcher()
            // The nav graph's weekly offers destination, injected through the component's injector map.
            val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
            nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
            AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
            val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
            fun weekly() = (screen.viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)
                ?.offersState?.offerTiles.orEmpty().map { it.code }
            AppTestSupport.framesUntil { "W961" in weekly() }
            fun pool() = (screen.viewModel.getState().value.valleNexPageLoadState as? OffersScreenState.Success)
                ?.offersState?.offerTiles.orEmpty()
            // The swap tab lists the pool; the pool offer taken on its details ("Get offer" reports it back) starts the
            // swap, and the tab then lists the offers to give up.
            screen.viewModel.setEvent(OffersAction.OnActiveTabChanged(ScreenType.ValleNex))
            AppTestSupport.framesUntil { pool().any { it.code == "S961" } }
            assertTrue(screen.viewModel.getState().value.toString(), pool().any { it.code == "S961" })
            screen.viewModel.setEvent(OffersAction.GetOfferForSwap(pool().first { it.code == "S961" }))
            AppTestSupport.framesUntil { AppTestSupport.layOut(screen.requireView()); AppTestSupport.windowTexts(host).contains("Give up W961") }

            // The weekly offer to give up opens the swap sheet; its Swap sends both offers.
            AppTestSupport.click(screen.requireView(), AppTestSupport.buttonBy("Give up W961"))
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Swap confirmation header") }
            assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains("Swap confirmation header"))
            AppTestSupport.clickWindows(host, "Offer card button swap confirmation")
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Loyalty swap success done") }
            synchronized(ReplacementServer.shared().state) {
                val codes = offers.map { (it as JsonObject).get("offerCode").asString }
                assertTrue(codes.toString(), "S961" in codes && "W961" !in codes)
                assertEquals(2, swapInfo.get("swapRemaining").asInt)
            }

            // Done ends the swap; the weekly list, loaded again, holds the new offer instead of the one given up.
            AppTestSupport.clickWindows(host, "Loyalty swap success done")
            AppTestSupport.framesUntil { "S961" in weekly() }
            assertTrue(weekly().toString(), "S961" in weekly() && "W961" !in weekly())
            assertEquals(null, screen.viewModel.getState().value.swapInProgressPageState)
        } finally {
            synchronized(ReplacementServer.shared().state) {
                offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W961", "S961") }
                area.getAsJsonArray("offerPool").remove(pooled)
                swapInfo.add("swapRemaining", remaining)
            }
        }
    }
}
