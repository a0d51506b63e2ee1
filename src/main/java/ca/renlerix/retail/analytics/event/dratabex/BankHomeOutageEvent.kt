/*
 * Builds the bank home outage screen event. The caller supplies both the event type and the name,
 * and both go straight to BaseEvent. toPayload is fixed and does not depend on either argument.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.AnalyticsEventName
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class BankHomeOutageEvent(eventType: String, eventName: String) : BaseEvent(eventType, eventName), AnalyticsEvent {

    override fun getParams(): Bundle {
        return Bundle().apply { }
    }

    override fun toPayload(): Map<String, Any> {
        // The payload always uses the outage view analytics name for eventType and the interaction
        // name. It ignores the constructor's eventName, so the payload can differ from the name
        // BaseEvent holds.
        val screenName = AnalyticsEventName.TRIANGLE_BANK_HOME_OUTAGE_VIEW.analyticsName
        return mapOf(
            "eventType" to screenName,
            "producedBy" to "tri-app",
            "_canadiantirecorporationlimited2" to mutableMapOf(
                "appInfo" to mapOf(
                    "appInteraction" to mapOf(
                        "name" to screenName,
                        "appAction" to mapOf("value" to 1),
                    )
                )
            )
        )
    }
}
