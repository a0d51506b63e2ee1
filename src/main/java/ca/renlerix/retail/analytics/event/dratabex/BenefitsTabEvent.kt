/*
 * Builds benefits-tab analytics events filed under the Triangle benefits New Relic type, with an
 * empty parameter bundle and a nested payload chosen by the event name. The home-tab name maps to
 * a fixed benefits-tab payload. The two external-benefit names share one payload shape that
 * differs only in eventType. Any other name yields an empty map.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import analytics.benefits.BenefitsAnalyticsEvent.BENEFITS_HOME_TAB
import analytics.benefits.BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_PETRO_CANADA
import analytics.benefits.BenefitsAnalyticsEvent.EXTERNAL_BENEFITS_PETRO_CANADA_DETAILS
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent

@Instrumented
class BenefitsTabEvent(private val eventName: String) :
    BaseEvent(
        eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_BENEFITS.newRelicEventType,
        eventName = eventName
    ),
    AnalyticsEvent {
    override fun getParams(): Bundle {
        return Bundle()
    }

    /**
     * Names are compared with == against the enum analyticsName strings, so a name that matches
     * none of the three returns an empty map rather than failing.
     */
    override fun toPayload(): Map<String, Any> {
        with(eventName) {
            return when {
                this == BENEFITS_HOME_TAB.analyticsName -> {
                    // The home-tab payload has no producedBy entry and uses a fixed display name
                    // instead of the event name.
                    mapOf(
                        "eventType" to "triangle_benefits_tab",
                        "_canadiantirecorporationlimited2" to linkedMapOf(
                            "appInfo" to mapOf(
                                "appInteraction" to mapOf(
                                    "name" to "Triangle Benefits Tab",
                                    "appAction" to mapOf(
                                        "value" to 1
                                    )
                                )
                            )
                        )
                    )
                }
                (this == EXTERNAL_BENEFITS_PETRO_CANADA.analyticsName || this == EXTERNAL_BENEFITS_PETRO_CANADA_DETAILS.analyticsName) -> {
                    // The details name selects the detail eventType and the list name selects the
                    // list eventType. Unlike the home-tab payload, this one carries producedBy and
                    // uses the raw event name as the interaction name.
                    mapOf(
                        "eventType" to if (this == EXTERNAL_BENEFITS_PETRO_CANADA_DETAILS.analyticsName) "petro_canada_learn_more_detail" else "petro_canada_learn_more_list",
                        "producedBy" to "tri-app",
                        "_canadiantirecorporationlimited2" to linkedMapOf(
                            "appInfo" to mapOf(
                                "appInteraction" to mapOf(
                                    "name" to this,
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
