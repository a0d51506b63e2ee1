/*
 * Describes a card activation analytics event typed BANK_ACTIVATE_CARD, named by the caller and
 * sending an empty parameter Bundle.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class BankCardActivateEvents(val eventName: String) : BaseEvent(
    TriangleEventType.BANK_ACTIVATE_CARD.newRelicEventType,
    eventName
) {
    override fun getParams(): Bundle =
        Bundle()
}
