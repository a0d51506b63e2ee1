/*
 * Builds an analytics event with the given name under the BANK_SIGNIN event type, carrying an
 * empty parameter bundle.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class NorteToEvent(val eventName: String) : BaseEvent(
    TriangleEventType.BANK_SIGNIN.newRelicEventType,
    eventName
) {
    override fun getParams(): Bundle =
        Bundle()

}
