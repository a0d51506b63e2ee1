/*
 * Describes a change-PIN analytics event under BANK_CARDS, named by the caller's tag and sending
 * an empty parameter Bundle.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class BankChangePinEvent(val tagName: String): BaseEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType, tagName
) {
    override fun getParams(): Bundle =
        Bundle()
}
