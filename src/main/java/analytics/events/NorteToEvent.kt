package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

/**
 * A digital-profile enrolment event named by the caller. Its params are always empty.
 */
data class NorteToEvent(val tagName: String) : BaseEvent(
    TriangleEventType.BANK_DIGITAL_PROFILE.newRelicEventType, tagName
) {
    override fun getParams(): Bundle =
        Bundle()
}
