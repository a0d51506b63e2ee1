/*
 * Builds the account-settings analytics event. The constructor passes the TRIANGLE_ACCOUNT event
 * type and the given name to BaseEvent, and getParams always returns an empty Bundle. toPayload
 * builds a nested map only for one recognised name.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import analytics.benefits.AccountAnalyticsEvent
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class AccountSettingEvent(val eventName: String) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.TRIANGLE_ACCOUNT.newRelicEventType, eventName
), AnalyticsEvent {
    override fun getParams(): Bundle = Bundle()

    override fun toPayload(): Map<String, Any> {
        // Read on each call and compared by exact string equality, so the name must match
        // AccountAnalyticsEvent's value letter for letter.
        val accountSettingHome=AccountAnalyticsEvent.TRIANGLE_OPEN_ACCOUNT_SETTINGS.analyticsName

        // The matching payload records one app action under appInteraction and also carries a user
        // login block with a fixed type.
        if(eventName==accountSettingHome){
            return mapOf(
                "eventType" to eventName,
                "producedBy" to "tri-app",
                "_canadiantirecorporationlimited2" to mutableMapOf(
                    "appInfo" to mapOf(
                        "appInteraction" to mapOf(
                            "name" to eventName,
                            "appAction" to mapOf("value" to 1),
                        )
                    ),
                    "user" to mutableMapOf(
                        "login" to mapOf(
                            "type" to ""
                        )
                    )
                )
            )
        }
        // Any other name gets an empty map, never a partial payload.
        return emptyMap()
    }
}
