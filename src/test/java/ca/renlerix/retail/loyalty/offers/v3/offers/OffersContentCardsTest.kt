package ca.renlerix.retail.loyalty.offers.v3.offers

import android.os.Looper
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import com.braze.enums.CardKey
import com.braze.events.ContentCardsUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.models.cards.ImageOnlyCard
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Braze content-card tiles on the weekly offers screen, as the app's nav graph opens it: of the image cards Braze
 * delivers, the one flagged for the top of the offers goes above them and the one flagged for the bottom below.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersContentCardsTest {

    private fun card(id: String, flag: String): ImageOnlyCard {
        val now = System.currentTimeMillis() / 1000
        return ImageOnlyCard(
            JSONObject().put("id", id).put("tp", "banner_image").put("i", "http://127.0.0.1:8089/$id.png")
                .put("ca", now).put("updated", now).put("ea", now + 86400).put("e", JSONObject().put(flag, "true")),
            CardKey.Provider(true), // the content cards provider
        )
    }

    @Test
    fun theCardsFlaggedForTheOffersBecomeTheTopAndBottomBanners() {
        val host = AppTestSupport.startHost { it.createInjectorMap() }
        AppTestSupport.resumeComposeUiDispatcher()
        val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
        nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
        AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
        val screen = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single()
        AppTestSupport.framesUntil { screen.contentCardHandler != null }

        // Braze delivers its cards to the subscription the screen made.
        val manager = screen.contentCardHandler!!
        val subscriber = manager.javaClass.getDeclaredField("subscriber").apply { isAccessible = true }.get(manager)
        @Suppress("UNCHECKED_CAST")
        (subscriber as IEventSubscriber<ContentCardsUpdatedEvent>).trigger(ContentCardsUpdatedEvent(
            listOf(card("home", "dashboard_banner_v3_en"), card("bottom", "offer_banner_bottom_en"), card("top", "offer_banner_top_en")),
            null, System.currentTimeMillis() / 1000, false,
        ))
        shadowOf(Looper.getMainLooper()).idle()
        AppTestSupport.framesUntil { screen.viewModel.primaryCardFlow.value != null }

        assertEquals("top", screen.viewModel.primaryCardFlow.value?.id)
        assertEquals("bottom", screen.viewModel.secondaryCardFlow.value?.id)
    }
}
