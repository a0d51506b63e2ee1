/*
 * Builds sign-in outage analytics events under the sign-in type from a caller-supplied name, with
 * an empty parameter bundle. A payload is produced only for the outage banner tap and loyalty
 * login outage view names. Both use the name itself for eventType and for the interaction name,
 * and any other name gives an empty map.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.AnalyticsEvent
import analytics.events2.AnalyticsEventName.OUTAGE_BANNER_TAP
import analytics.events2.AnalyticsEventName.TRIANGLE_LOYALTY_LOGIN_OUTAGE_VIEW
import analytics.events2.BaseEvent

@Instrumented
class OutageBannerEvent(private val eventName: String) :
    BaseEvent(
        eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_SIGNIN.newRelicEventType,
        eventName = eventName
    ),
    AnalyticsEvent {
    override fun getParams(): Bundle {
        return Bundle()
    }

    override fun toPayload(): Map<String, Any> {
        with(eventName) {
            // A name equal to neither enum analyticsName falls to the else branch, so the event
            // still goes out with its bundle but toPayload contributes nothing.
            return when {
                (this == OUTAGE_BANNER_TAP.analyticsName || this == TRIANGLE_LOYALTY_LOGIN_OUTAGE_VIEW.analyticsName) -> {
                    mapOf(
                        "eventType" to eventName,
                        "producedBy" to "tri-app",
                        "_canadiantirecorporationlimited2" to linkedMapOf(
                            "appInfo" to mapOf(
                                "appInteraction" to mapOf(
                                    "name" to eventName,
                                    "appAction" to mapOf(
                                        "value" to 1
                                    )
                                )
                            )
                        )
                    )
                }
                else -> mapOf()
            }
        }
    }
}
