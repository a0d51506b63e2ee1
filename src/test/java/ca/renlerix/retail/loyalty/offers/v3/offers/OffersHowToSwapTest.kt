package ca.renlerix.retail.loyalty.offers.v3.offers

import android.view.ViewGroup
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The swap tab of the weekly offers screen (as the app's nav graph opens it): its intro's "how it works" link shows how
 * swapping works; once the member continues past it, the link doesn't show it again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersHowToSwapTest {

    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun howItWorksShowsHowToSwapUntilTheMemberContinues() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
        val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        val view = screen.requireView()
        val sheet = "How to swap bottom sheet content"
        val link = host.getString(R.string.offers_global_how_it_works)
        AppTestSupport.framesUntil { AppTestSupport.texts(view).contains("Swap offers") }

        // The tab row's swap tab shows the swap offers under the intro with its link.
        AppTestSupport.click(view, "Swap offers")
        AppTestSupport.framesUntil { AppTestSupport.layOut(view); AppTestSupport.texts(view).contains(link) }
        assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains(link))
        // What the link sends (Robolectric's stand-in text layout places no tap on the link's characters).
        screen.viewModel.setEvent(OffersAction.ShouldShowHowToSwap)
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(sheet) }
        assertTrue(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(sheet))
        AppTestSupport.clickWindows(host, "Continue")
        AppTestSupport.framesUntil { !AppTestSupport.windowTexts(host).contains(sheet) }

        screen.viewModel.setEvent(OffersAction.ShouldShowHowToSwap)
        repeat(20) { AppTestSupport.frames() }
        assertFalse(AppTestSupport.windowTexts(host), AppTestSupport.windowTexts(host).contains(sheet))
    }
}
