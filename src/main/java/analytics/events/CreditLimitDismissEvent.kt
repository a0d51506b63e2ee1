/*
 * Records dismissing a credit limit increase under BANK_CARDS, with one parameter whose key
 * matches the fixed event name.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class CreditLimitDismissEvent(
    val creditLimitDismiss: String = "credit_limit_dismiss_increase"
): BaseEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType,
    "credit_limit_dismiss_increase"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
        // With the default argument, the value equals this key as well.
        putString("credit_limit_dismiss_increase", creditLimitDismiss)
    }
}
