/*
 * Describes a digital payment analytics event under BANK_CARDS, named by the caller and sending an
 * empty parameter Bundle.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class DigitalPaymentEvent(val eventName: String) : BaseEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType,
    eventName
) {
    override fun getParams(): Bundle =
        Bundle()
}
