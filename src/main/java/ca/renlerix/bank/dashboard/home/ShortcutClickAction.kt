/*
 * Turns a tap on a dashboard shortcut into an analytics event plus a call to one named action from
 * the map. Seven of the keys pass a deep-link path to the deep-link action, and scan card and
 * flyers call their own actions with no arguments. The state is read on each tap, not when the
 * action is built, so a later change takes effect on an action that already exists.
 */
package ca.renlerix.bank.dashboard.home

import analytics2.AnalyticsEventBus
import androidx.compose.runtime.State
import ca.renlerix.retail.analytics.event.dratabex.BankDashboardEvent
import ca.renlerix.retail.shortcuts.data.ShortcutsBase
import app.shortcuts.edit.analyticsEventName
import app.shortcuts.provider.ShortcutEventType

class ShortcutClickAction(
    private val zalleRex: State<Boolean>,
    private val analyticsTracker: AnalyticsEventBus,
    private val shortcut: ShortcutsBase,
    private val deeplinkActions: Map<String, Function1<Array<out Any?>, Unit>>
) : () -> Unit {

    override fun invoke() {
        // Taps are ignored until isLoyaltyAPI is true.
        if (zalleRex.value) {
            // The event name is built from the shortcut and the TAP type. It is sent before any
            // action runs, so a tap is logged even when its key matches no branch.
            val shortcutEventName = analyticsEventName(shortcut, ShortcutEventType.TAP)
            analyticsTracker.dispatch(BankDashboardEvent(shortcutEventName))

            // Keys other than these nine only send the event. A matched key whose action entry is
            // missing from the map throws after the event has been sent.
            when (shortcut.resourceKey) {
                "REWARD" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("rewards?section=recent-transaction"))
                }
                "SWAP_OFFERS" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("offerswap"))
                }
                "MASTER_CARD" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("mastercard?section=posted-transaction"))
                }
                "TRIANGLE_SELECT" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("triangle-select"))
                }
                "VIEW_E_STATEMENT" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("mastercard?section=viewestatement"))
                }
                "MAKE_PAYMENT" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("mastercard?section=makeapayment"))
                }
                "SCAN_CARD" -> {
                    deeplinkActions["bank_dashboard_scan_card_action"]!!(emptyArray<Any?>())
                }
                "PAYMENT_PLANS" -> {
                    deeplinkActions["bank_dashboard_deeplink_action"]!!(arrayOf("mastercard?section=paymentplans"))
                }
                "FLYERS" -> {
                    deeplinkActions["bank_dashboard_flyer_action"]!!(emptyArray<Any?>())
                }
            }
        }
    }
}
