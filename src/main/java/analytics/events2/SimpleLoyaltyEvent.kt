package analytics.events2

import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType as AnalyticsCategory

/** A loyalty custom event sent by name only, with no parameters. */
open class SimpleLoyaltyEvent(eventName: String) :
    BaseEvent(AnalyticsCategory.GENERAL.newRelicEventType, eventName) {
    override fun getParams(): Bundle? = Bundle()
}
