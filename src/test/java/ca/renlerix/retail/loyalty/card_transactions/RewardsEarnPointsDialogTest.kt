package ca.renlerix.retail.loyalty.card_transactions

import android.view.View
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import ca.renlerix.app.DeviceStorageShadow
import ca.renlerix.app.MainActivityRoutesTest
import ca.renlerix.retail.dashboard.dashboard.home.TriangleDashBoardHomeFragment
import ca.renlerix.app.TriangleMainActivity
import ca.renlerix.app.R
import ca.renlerix.retail.authorization.AuthorizationActivity
import ca.renlerix.testing.AppTestSupport
import com.google.gson.JsonElement
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import replacementserver.ReplacementServer

/**
 * A signed-in member's redeem CT Money switch, on the rewards tab that the home's card opens: it takes taps; turned
 * on, it is saved on the profile service and shows on when the member comes back; when the service refuses the profile
 * update: as unauthorized, the earn-points dialog asks the member to sign in; as a partly ended session, the member
 * goes on to finish signing in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceStorageShadow::class])
class RewardsEarnPointsDialogTest {

    private val area = ReplacementServer.shared().state("loyaltycards")
    private var host: TriangleMainActivity? = null
    private var member: JsonElement? = null

    @After
    fun tearDown() {
        synchronized(ReplacementServer.shared().state) {
            area.remove("sessionRefused")
            member?.let { area.add("member", it) }
            area.getAsJsonObject("member").remove("ectmRedemptionLock")
        }
        RewardsFragmentTest.letGo(host)
    }

    /** The rewards tab that the home's card opens after the sign-in, then a tap on the switch once the service refuses. */
    private fun tapTheSwitchRefused(refuse: () -> Unit): TriangleMainActivity {
        val host = RewardsFragmentTest.openTheRewardsCard().also { this.host = it }
        val fragment = RewardsFragmentTest.rewards(host)!!
        synchronized(ReplacementServer.shared().state) { refuse() }
        // What the main screen started before (the sign-in) is not what the switch starts.
        while (shadowOf(host).nextStartedActivity != null) continue
        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("Rewards:RedeemCtMoneyToggleBtn"))
        return host
    }

    private fun switchOn(view: View) = AppTestSupport.shows(view, AppTestSupport.tagged("Rewards:RedeemCtMoneyToggleBtn")
        .and { it.config.getOrNull(SemanticsProperties.ToggleableState) == ToggleableState.On })

    @Test
    fun theSwitchTakesTheMembersTaps() {
        val host = RewardsFragmentTest.openTheRewardsCard().also { this.host = it }
        val view = RewardsFragmentTest.rewards(host)!!.requireView()
        val switch = AppTestSupport.tagged("Rewards:RedeemCtMoneyToggleBtn")
        AppTestSupport.framesUntil { AppTestSupport.shows(view, switch) }
        assertFalse(AppTestSupport.shows(view, switch.and { it.config.contains(SemanticsProperties.Disabled) }))
    }

    @Test
    fun theSwitchTurnedOnIsSavedAndShownOnTheMembersNextVisit() {
        val host = RewardsFragmentTest.openTheRewardsCard().also { this.host = it }
        val fragment = RewardsFragmentTest.rewards(host)!!
        AppTestSupport.framesUntil { AppTestSupport.shows(fragment.requireView(), AppTestSupport.tagged("Rewards:RedeemCtMoneyToggleBtn")) }
        assertFalse(switchOn(fragment.requireView()))
        AppTestSupport.click(fragment.requireView(), AppTestSupport.tagged("Rewards:RedeemCtMoneyToggleBtn"))
        fun saved() = synchronized(ReplacementServer.shared().state) { area.getAsJsonObject("member").get("ectmRedemptionLock")?.asBoolean }
        AppTestSupport.framesUntil { saved() == true && switchOn(fragment.requireView()) }
        assertEquals(true, saved())
        assertTrue(switchOn(fragment.requireView()))

        // The member goes home and opens the card again: the switch shows the choice the service kept.
        host.binding.bottomNavigation.selectedItemId = R.id.eliteHomeFragment
        AppTestSupport.framesUntil { MainActivityRoutesTest.shown(host) is TriangleDashBoardHomeFragment }
        val home = MainActivityRoutesTest.shown(host)!!.requireView()
        AppTestSupport.framesUntil { AppTestSupport.texts(home).contains("(0041)") }
        AppTestSupport.click(home, "(0041)")
        AppTestSupport.framesUntil { RewardsFragmentTest.rewards(host).let { it != null && it !== fragment } }
        val again = RewardsFragmentTest.rewards(host)!!.requireView()
        AppTestSupport.framesUntil { switchOn(again) }
        assertTrue(switchOn(again))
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
