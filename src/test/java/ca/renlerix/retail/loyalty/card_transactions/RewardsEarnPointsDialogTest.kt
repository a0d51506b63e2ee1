package ca.renlerix.retail.loyalty.card_transactions

import account.dto.ProfileDto
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.callbacks.ResultCallback
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.R
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonElement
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
 * A signed-in member's redeem CT Money switch whose profile update the service refuses: as unauthorized, the
 * earn-points dialog asks the member to sign in; as a partly ended session, the member goes on to finish signing in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsEarnPointsDialogTest {

    private val area = ReplacementServer.shared().state("loyaltycards")
    private var host: AppTestSupport.Host? = null
    private var member: JsonElement? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) {
            area.remove("sessionRefused")
            member?.let { area.add("member", it) }
        }
        host?.let { AppTestSupport.windows(it).forEach { window -> (window as? ViewGroup)?.removeAllViews() } }
    }

    /** The rewards screen of the signed-in member, then a tap on the switch once the service refuses. */
    @Suppress("UNCHECKED_CAST")
    private fun tapTheSwitchRefused(refuse: () -> Unit): AppTestSupport.Host {
        val host = AppTestSupport.startHost { it.createInjectorMap() }.also { this.host = it }
        val accounts = host.component.accountRepositoryProvider.get()
        accounts.fetchAccount(ResultCallback.EMPTY as ResultCallback<ProfileDto>)
        AppTestSupport.idleUntil { accounts.accountState.value?.loyaltyCard != null }
        AppTestSupport.resumeComposeUiDispatcher()
        val fragment = AppTestSupport.show(host, RewardsFragment().apply { arguments = Bundle() })
        synchronized(ReplacementServer.shared().state) { refuse() }
        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("Rewards:RedeemCtMoneyToggleBtn"))
        return host
    }

    @Test
    fun anUnauthorizedChangeOpensTheEarnPointsDialog() {
        val host = tapTheSwitchRefused { area.addProperty("sessionRefused", true) }
        AppTestSupport.framesUntil { host.supportFragmentManager.findFragmentByTag("CtcDialogFragment")?.view != null }
        val dialog = host.supportFragmentManager.findFragmentByTag("CtcDialogFragment")!!.requireView()
        assertEquals(host.getString(R.string.loyalty_earn_more_points_title),
                dialog.findViewById<TextView>(R.id.footer_text_5eb).text.toString())

        dialog.findViewById<View>(R.id.button_4fc).performClick()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPartlyEndedSessionSendsTheMemberToFinishSigningIn() {
        val host = tapTheSwitchRefused { member = area.remove("member") }
        AppTestSupport.idleUntil { shadowOf(host).peekNextStartedActivity() != null }
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AuthorizationActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("for_partially_authorized", false))
    }
}
