package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Bundle
import android.view.ViewGroup
import app.offerlist.OfferStatus
import androidx.navigation.fragment.DialogFragmentNavigator
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.retail.loyalty.offers.v3.details.ui.OfferDetailFragment
import ca.renlerix.retail.loyalty.offers.v3.offers.deeplink.OffersDeepLink
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * What the offer details screen reports back to the weekly offers screen (OfferDetailResultListener), as the app's nav
 * graph opens both (an offer link): an offer activated on its details shows activated in the weekly list after back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OfferDetailResultTest {

    private val offers = ReplacementServer.shared().state("offers").getAsJsonArray("offers")
    private var record: JsonElement? = null
    private var host: AppTestSupport.Host? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) { offers.remove(record) }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    @Test
    fun anOfferActivatedOnItsDetailsShowsActivatedInTheWeeklyListAfterBack() {
        record = JsonParser.parseString(
            """{"offerCode":"W991","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Mower bonus W991","oneTimeUse":"Y","redeemed":"N","swappableFlag":"N",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Mower bonus W991"}}""",
        )
        synchronized(ReplacementServer.shared().state) { offers.add(record) }
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        // The graph holds dialog destinations too, as the app's nav host has their navigator.
        nav.navigatorProvider.addNavigator(DialogFragmentNavigator(host, host.supportFragmentManager))
        // An offer link (as the app's links open it): the weekly list loads, then the offer's details open over it.
        val link = Bundle().apply { putParcelable("offer_deeplink_arguments", OffersDeepLink.OpenOfferDetailsDeepLink("W991", ScreenType.WeeklyOffers)) }
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, link)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OfferDetailFragment && it.view != null } }

        // Activate on the details activates the offer on the server.
        val details = host.supportFragmentManager.fragments.filterIsInstance<OfferDetailFragment>().single()
        AppTestSupport.framesUntil { AppTestSupport.texts(details.requireView()).contains("Mower bonus W991") }
        AppTestSupport.click(details.requireView(), AppTestSupport.tagged("offersActiveButton"))
        AppTestSupport.idleUntil { details.viewModel.state.value.isOfferActivated }
        synchronized(ReplacementServer.shared().state) { assertEquals("Y", record!!.asJsonObject.get("offerActivated").asString) }

        // Back on the weekly list (not loaded again), the offer shows activated.
        nav.popBackStack()
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
        val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        fun status() = (screen.viewModel.getState().value.weeklyOffersPageLoadState as? OffersScreenState.Success)
            ?.offersState?.offerTiles.orEmpty().firstOrNull { it.code == "W991" }?.weeklyInfo?.weeklyOfferStatus
        AppTestSupport.framesUntil { status() == OfferStatus.ACTIVATED }
        assertEquals(R.id.action_global_weeklyOffersFragment, nav.currentDestination?.id)
        assertEquals(OfferStatus.ACTIVATED, status())
    }
}
