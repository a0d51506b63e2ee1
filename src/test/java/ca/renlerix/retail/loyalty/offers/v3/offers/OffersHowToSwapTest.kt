package ca.renlerix.retail.loyalty.offers.v3.offers

import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The swap tab of the weekly offers screen (as the app's nav graph opens it) shows how swapping works the first time;
 * once the member continues past it, opening the tab again doesn't show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersHowToSwapTest {

    @Test
    fun theSwapTabShowsHowToSwapUntilTheMemberContinues() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
        val view = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single().requireView()
        val sheet = "How to swap bottom sheet content"
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Swap offers") }

        AppTestSupport.click(view, "Swap offers")
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(sheet) }
        assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(sheet))
        AppTestSupport.clickWindows(host, "Continue")
        AppTestSupport.framesUntil { !AppTestSupport.windowTexts(host).contains(sheet) }

        // Weekly, then the swap tab again: the sheet stays closed.
        AppTestSupport.click(view, host.getString(R.string.offers_tab_weekly))
        AppTestSupport.click(view, "Swap offers")
        repeat(20) { AppTestSupport.frames() }
        assertFalse(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(sheet))
    }
}
