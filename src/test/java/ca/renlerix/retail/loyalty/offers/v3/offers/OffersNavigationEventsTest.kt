/*
 * Opens the weekly offers screen through the app's nav graph and checks four of its outward
 * actions: the filter button, the title bar's settings button, a tap on a Braze top banner and the
 * shop button after a swap. open() is the shared setup: it starts a host, sets the graph, finds
 * the single OffersFragment, hooks a listener onto the screen's analytics bus and waits until
 * weekly offers load. The listener collects offer tracking event names into logged, which two
 * tests check. Changes a test makes to the shared ReplacementServer state are queued as closures
 * in restore and undone in tearDown under the state's lock.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import analytics.events2.Event2
import analytics2.AnalyticsEventBus
import android.content.Intent
import android.os.Looper
import app.offers.analytics.TriangleOfferTrackingEvent
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.loyalty.offers.domain.v3.entity.ScreenType
import ca.renlerix.testing.AppTestSupport
import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.ImageOnlyCard
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import offers.ui.state.OffersScreenState
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * The weekly offers screen's navigation events, as the app's nav graph opens it: the title bar's settings button opens
 * the account settings, the filter button opens the filter screen (OpenFiltersScreen), a tap on a Braze banner opens its link (BrazeBannerClicked), and the shop button of the
 * swap completed sheet opens the shop page of the new offer's banner (ShopNowClicked); each is logged or opened as
 * NavigationSubscription handles it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersNavigationEventsTest {

    /**
     * Event names in the order the bus delivers them; only TriangleOfferTrackingEvent instances
     * are recorded, and other Event2 types are ignored.
     */
    private val logged = mutableListOf<String>()
    private val listener = object : AnalyticsEventBus.Listener {
        override fun onEvent(event: Event2) { (event as? TriangleOfferTrackingEvent)?.let { logged += it.eventName } }
    }
    /**
     * Set by open(), so tearDown detaches the listener only when a screen was actually opened.
     */
    private var bus: AnalyticsEventBus? = null
    /**
     * Undo steps queued by tests; tearDown runs every one of them inside the server state's lock,
     * so seeded records come off even when the test failed.
     */
    private val restore = mutableListOf<() -> Unit>()

    @After
    fun tearDown() {
        bus?.listeners?.remove(listener)
        synchronized(ReplacementServer.shared().state) { restore.forEach { it() } }
    }

    /**
     * Every test here starts from what this returns: the host and the screen once weekly offers
     * are a Success.
     */
    private fun open(): Pair<AppTestSupport.Host, OffersFragment> {
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
        val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        // Attached before the load wait, so tracking events sent during the first load are logged
        // as well.
        bus = screen.analyticsEventBus.apply { listeners.add(listener) }
        AppTestSupport.framesUntil { screen.viewModel.getState().value.weeklyOffersPageLoadState is OffersScreenState.Success }
        return host to screen
    }

    @Test
    fun theFilterButtonOpensTheFilterScreen() {
        val (host, screen) = open()
        val filter = host.getString(R.string.filter)
        // The screen is laid out again on each poll, so the filter button's label turns up once
        // the content has settled.
        AppTestSupport.framesUntil { AppTestSupport.layOut(screen.requireView()); AppTestSupport.texts(screen.requireView()).contains(filter) }
        AppTestSupport.click(screen.requireView(), filter)
        val nav = screen.navController
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.id_b2d }
        assertEquals(R.id.id_b2d, nav.currentDestination?.id)
        // Besides navigating, the tap must send the "triangle_filter_weekly_offer" tracking event;
        // on failure the message prints every name logged.
        assertTrue(logged.toString(), "triangle_filter_weekly_offer" in logged)
    }

    @Test
    fun theTitleBarsSettingsButtonOpensTheAccountSettings() {
        val (_, screen) = open()
        AppTestSupport.click(screen.requireView(), AppTestSupport.tagged("settingsButton"))
        val nav = screen.navController
        AppTestSupport.framesUntil { nav.currentDestination?.id == R.id.action_dialogview_to_internal }
        assertEquals(R.id.action_dialogview_to_internal, nav.currentDestination?.id)
    }

    @Test
    fun aTapOnTheTopBannerOpensItsLink() {
        val (host, screen) = open()
        AppTestSupport.framesUntil { screen.contentCardHandler != null }
        // Braze card times are in seconds, so milliseconds are divided by 1000; the card expires
        // 86400 seconds, one day, after now.
        val now = System.currentTimeMillis() / 1000
        // The extras flag marks this card as the top offers banner, and "u" is the link the tap is
        // expected to open.
        val top = ImageOnlyCard(
            JSONObject().put("id", "top").put("tp", "banner_image").put("i", "http://127.0.0.1:8089/top.png")
                .put("u", "http://127.0.0.1:8089/top").put("ca", now).put("updated", now).put("ea", now + 86400)
                .put("e", JSONObject().put("offer_banner_top_en", "true")),
            CardKey.Provider(true),
        )
        // Braze delivers the card to the subscription the screen made.
        val manager = screen.contentCardHandler!!
        // The subscriber field is private, so it is read by reflection; the generic type is not
        // checked at runtime, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        (manager.javaClass.getDeclaredField("subscriber").apply { isAccessible = true }.get(manager) as IEventSubscriber<ContentCardsUpdatedEvent>)
            .trigger(ContentCardsUpdatedEvent(listOf(top), null, now, false))
        // Runs the work the trigger posted to the main looper before the frames are polled for the
        // card.
        shadowOf(Looper.getMainLooper()).idle()
        AppTestSupport.framesUntil { screen.viewModel.primaryCardFlow.value != null }

        // Compose lays out on draw passes, which Robolectric does not run: lay the screen out as Compose's test rule does.
        AppTestSupport.layOut(screen.requireView())
        AppTestSupport.click(screen.requireView(), AppTestSupport.tagged("isTopBanner-true"))
        // The tap must both start a VIEW intent for the card's "u" link and log the top banner tap
        // event.
        AppTestSupport.framesUntil { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        assertEquals("http://127.0.0.1:8089/top", opened?.dataString)
        assertTrue(logged.toString(), "triangle_offer_braze_top_banner_tap_event" in logged)
    }

    @Test
    fun shopOnTheSwapCompletedSheetOpensTheShopPageOfTheNewOffersBanner() {
        // This test seeds a swappable weekly offer W971 to give up and a pool offer S971 to take,
        // and sets swapRemaining to 3 for the run.
        val area = ReplacementServer.shared().state("offers")
        val offers = area.getAsJsonArray("offers")
        val swapInfo = area.getAsJsonObject("customerOffersSwapInfo")
        val given = JsonParser.parseString(
            """{"offerCode":"W971","offerEndDate":"12312030","offerActivationRequired":"Y","offerActivated":"N",
            "bonusOfferDescription":"Give up W971","oneTimeUse":"Y","redeemed":"N","swappableFlag":"Y",
            "banner":"CTR","displayBanner":"CTR","daysLeft":"5","details":{"offerShortDesc":"Give up W971"}}""",
        )
        val pooled = JsonParser.parseString(
            """{"offerCode":"S971","offerStartDate":"01012024","offerEndDate":"12312030","offerActivationRequired":"Y",
            "oneTimeUse":"Y","bonusOfferBusinessRule":"","bonusOfferDescription":"Tent bonus S971","banner":"CTR",
            "displayBanner":"CTR","daysLeft":"5","offerPoolType":"S","trianglesValue":500,"offerQuantity":"1",
            "details":{"offerShortDesc":"Tent bonus S971"}}""",
        )
        // The previous count is saved here so the restore step can put the server's own value
        // back.
        val remaining = swapInfo.get("swapRemaining")
        synchronized(ReplacementServer.shared().state) {
            offers.add(given)
            area.getAsJsonArray("offerPool").add(pooled)
            swapInfo.addProperty("swapRemaining", 3)
        }
        // Offers are removed by code, so any W971 or S971 entry the swap left in the offers array
        // goes too, not only the seeded element.
        restore += {
            offers.removeAll { (it as JsonObject).get("offerCode").asString in setOf("W971", "S971") }
            area.getAsJsonArray("offerPool").remove(pooled)
            swapInfo.add("swapRemaining", remaining)
        }
        val (host, screen) = open()
        fun pool() = (screen.viewModel.getState().value.valleNexPageLoadState as? OffersScreenState.Success)
            ?.offersState?.offerTiles.orEmpty()
        // Switching to the ValleNex tab loads the pool, whose tiles pool() reads from
        // valleNexPageLoadState.
        screen.viewModel.setEvent(OffersAction.OnActiveTabChanged(ScreenType.ValleNex))
        AppTestSupport.framesUntil { pool().any { it.code == "S971" } }
        // Starting a swap with the pooled tile lists the weekly offers to give up; W971's
        // description text shows when the choice is on screen.
        screen.viewModel.setEvent(OffersAction.GetOfferForSwap(pool().first { it.code == "S971" }))
        AppTestSupport.framesUntil { AppTestSupport.layOut(screen.requireView()); AppTestSupport.windowTexts(host).contains("Give up W971") }
        AppTestSupport.click(screen.requireView(), AppTestSupport.buttonBy("Give up W971"))
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains("Offer card button swap confirmation") }
        // The confirmation is in a separate window, hence clickWindows on the host rather than a
        // click inside the screen's view.
        AppTestSupport.clickWindows(host, "Offer card button swap confirmation")

        // The completed sheet of a swap for a CTR offer offers its shop page.
        val shop = "Loyalty swap confirmation star over"
        AppTestSupport.framesUntil { AppTestSupport.windowTexts(host).contains(shop) }
        AppTestSupport.clickWindows(host, shop)
        AppTestSupport.framesUntil { shadowOf(host).peekNextStartedActivity() != null }
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened?.action)
        // The expected link is the app's shop page string for the CTR banner, which S971 carries.
        assertEquals(host.getString(R.string.banner_shop_url_ctr), opened?.dataString)
    }
}
