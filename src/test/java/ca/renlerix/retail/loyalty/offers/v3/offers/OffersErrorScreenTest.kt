/*
 * Checks that when the server is set to fail weekly offers, the weekly offers screen shows its
 * error title and a tap on the error's phone number starts a dial intent for that number. The
 * failure is switched on by a "weeklyOffersDown" property on the shared ReplacementServer's offers
 * state, and the finally block removes that property even if an assertion fails, so the offers
 * load normally again after this test.
 */
package ca.renlerix.retail.loyalty.offers.v3.offers

import android.content.Intent
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.testing.AppTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * Weekly offers that fail to load (the offers API is down): the screen shows the offers error screen, whose phone number
 * opens the dialer with it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class OffersErrorScreenTest {

    @Test
    fun failedWeeklyOffersShowTheErrorScreenWhosePhoneNumberOpensTheDialer() {
        val area = ReplacementServer.shared().state("offers")
        // Set before the host starts, so the very first weekly offers load already fails.
        synchronized(ReplacementServer.shared().state) { area.addProperty("weeklyOffersDown", true) }
        try {
            val host = AppTestSupport.startHost { it.createInjectorMap() }
            AppTestSupport.resumeComposeUiDispatcher()
            val nav = AppTestSupport.navHost(host, AppTestSupport.content(host))
            nav.setGraph(nav.navInflater.inflate(R.xml.nav_graph).apply { setStartDestination(R.id.action_global_weeklyOffersFragment) }, null)
            AppTestSupport.framesUntil { host.supportFragmentManager.fragments.any { it is OffersFragment } }
            val view = host.supportFragmentManager.fragments.filterIsInstance<OffersFragment>().single().requireView()
            val title = host.getString(R.string.offers_error_title)
            AppTestSupport.framesUntil { AppTestSupport.texts(view).contains(title) }
            // On failure the message lists every text found in the view.
            assertTrue(AppTestSupport.texts(view), AppTestSupport.texts(view).contains(title))

            val phone = host.getString(R.string.offer_error_phone_number)
            AppTestSupport.click(view, phone)
            AppTestSupport.framesUntil { shadowOf(host).peekNextStartedActivity() != null }
            val dial = shadowOf(host).nextStartedActivity
            assertEquals(Intent.ACTION_DIAL, dial.action)
            // Spaces in the number come back percent-encoded in the tel: URI, so they are turned
            // back into spaces before comparing with the string resource.
            assertEquals("tel:$phone", dial.data.toString().replace("%20", " "))
        } finally {
            synchronized(ReplacementServer.shared().state) { area.remove("weeklyOffersDown") }
        }
    }
}
