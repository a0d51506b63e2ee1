/*
 * Two tests of the swap tab's dialogs, both set up by the private helpers: startHost injects the
 * offers fragment through its factory, stores the host for tearDown and resumes the Compose
 * dispatcher, and open adds a new CttOffersFragment to the content view, carrying an OfferTile
 * under "swap_offer_in_progress" when a code is given. The first opens the Swap offers tab, runs
 * SwapRegisterAction on the screen's view model, waits for the how-to-swap sheet, taps Continue,
 * and checks that the sheet closed and the "should_show_how_to_swap" preference is false. The
 * second seeds a swappable offer, opens the screen with a swap-in code that is not pooled,
 * confirms the swap, and expects the offers_max_offers_reached dialog, whose button clears the
 * swap page state.
 */
package ca.renlerix.retail.ctt.v3.offers

import android.os.Bundle
import android.view.ViewGroup
import androidx.navigation.NavController
import androidx.navigation.Navigation
import app.offerenums.BannerType
import ca.renlerix.app.CttOffersFragmentFactory
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.BannerTag
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.ColorFilter
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferExpiryStatus
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.tile.OfferTile
import ca.renlerix.retail.loyalty.offers.v3.offers.widgets.offer.swap.SwapRegisterAction
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import dagger.android.AndroidInjector
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * The swap tab's effects on the offers screen: the intro's "how it works" opens the how-to-swap sheet (Continue closes it and
 * keeps the member's choice), and a swap the server refuses shows its dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class CttSwapDialogsTest {

    /**
     * Set by startHost so tearDown can empty the host's windows.
     */
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun howItWorksOpensTheHowToSwapSheetAndContinueClosesIt() {
        val host = startHost()
        val screen = open(host, null)
        val view = screen.requireView()
        // The tab label appears only once the screen has drawn.
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Swap offers") }
        AppTestSupport.click(view, "Swap offers")
        // Laid out on each frame before the texts are read, as the tab content arrives late.
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Offers global how it works") }
        // The intro's "how it works" link runs this action (a clickable text's link has no click action to call).
        SwapRegisterAction(screen.viewModel).invoke()
        // The sheet is a window of its own, so windowTexts is searched, not the screen's view.
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("How to swap bottom sheet content") }
        assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains("How to swap bottom sheet content"))
        // The sheet slides in before the member can tap: a Continue whose hide the show animation overtakes leaves it open.
        repeat(10) { AppTestSupport.frames() }

        AppTestSupport.clickWindows(host, "Continue")
        AppTestSupport.framesUntil { !AppTestSupport.windowTexts(host).contains("How to swap bottom sheet content") }
        assertFalse(AppTestSupport.windowTexts(host).contains("How to swap bottom sheet content"))
        // The default is true, so false shows that Continue stored the member's choice.
        assertFalse(host.component.featureFlagProvider.get().preferences.getBoolean("should_show_how_to_swap", true))
    }

    @Test
    fun aSwapRefusedAsOutOfStockShowsItsDialogWhoseButtonEndsTheSwap() {
        val area = ReplacementServer.shared().state("offers")
        val offers = area.getAsJsonArray("offers")
        // Flag "Y" lets this offer be listed as one to give up; its description is the text the
        // test taps.
        offers.add(JsonParser.parseString(
            """{"offerCode":"W952","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Give up W952","oneTimeUse":"Y","redeemed":"N","swappableFlag":"Y",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Give up W952"}}""",
        ))
        // The finally removes the seeded offer even when an assertion fails.
        try {
            val host = startHost()
            // S952 is not in the pool (gone before the member confirms): the server answers 00070.
            val screen = open(host, "S952")
            val view = screen.requireView()
            AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains("Give up W952") }
            AppTestSupport.click(view, AppTestSupport.buttonBy("Give up W952"))
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Swap confirmation header") }
            AppTestSupport.clickWindows(host, "Offer card button swap confirmation")

            // The server's refusal shows this dialog in a window of its own.
            AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(host.getString(R.string.offers_max_offers_reached)) }
            assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(host.getString(R.string.offers_max_offers_reached)))
            // Its button ends the swap: the screen's swapInProgressPageState goes back to null.
            AppTestSupport.clickWindows(host, host.getString(R.string.loyalty_offers_error_dialog_btn_try_again))
            AppTestSupport.framesUntil { screen.viewModel.getState().value.swapInProgressPageState == null }
            assertEquals(null, screen.viewModel.getState().value.swapInProgressPageState)
        } finally {
            // Removed by code, so every element with W952 goes.
            offers.removeAll { (it as JsonObject).get("offerCode").asString == "W952" }
        }
    }

    private fun startHost() = AppTestSupport.startHost { component ->
        AndroidInjector { CttOffersFragmentFactory(component).create(it).inject(it) }
    }.also { host = it; AppTestSupport.resumeComposeUiDispatcher() }

    /**
     * With a null swapIn the fragment keeps an empty Bundle and opens with no swap in progress.
     */
    private fun open(host: AppTestSupport.Host, swapIn: String?): CttOffersFragment {
        val screen = CttOffersFragment().apply { arguments = Bundle() }
        if (swapIn != null) {
            // Only the code and the two texts vary with swapIn; the rest matches the tiles the
            // other tests build.
            val tile = OfferTile(
                swapIn, "Bonus $swapIn", "Bonus $swapIn", "", "", "", BannerType.CTR, BannerTag("CTR", true), "CTR",
                "FIXED", OfferExpiryStatus.CurrentYear(5), ColorFilter.None, true, true, null, null,
            )
            // Replaces the empty Bundle set above.
            screen.arguments = Bundle().apply { putParcelable("swap_offer_in_progress", tile) }
        }
        val content = host.findViewById<ViewGroup>(android.R.id.content)
        Navigation.setViewNavController(content, NavController(host))
        // commitNow creates the view at once, so callers can call requireView on the result.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        return screen
    }
}
