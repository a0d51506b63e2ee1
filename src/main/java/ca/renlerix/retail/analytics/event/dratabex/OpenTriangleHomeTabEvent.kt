/*
 * Builds the event for opening the home tab under the DASHBOARD event type with a fixed name. The
 * one login-type value feeds both outputs: the Bundle from getParams and the login block in
 * toPayload's map.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.AnalyticsEvent
import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class OpenTriangleHomeTabEvent(val userLoginType: String) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.DASHBOARD.newRelicEventType,
    "triangle_open_home_tab"
), AnalyticsEvent {
    /**
     * The login type goes under the user_login_type key, unchanged from the constructor.
     */
    override fun getParams(): Bundle = Bundle().apply {
        putString("user_login_type", userLoginType)
    }

    /**
     * The payload's eventType is homepage_view, not the BaseEvent name triangle_open_home_tab. It
     * reports a screen view with one count rather than an app action.
     */
    override fun toPayload() = mapOf(
        "eventType" to "homepage_view",
        "producedBy" to "tri-app",
        "_canadiantirecorporationlimited2" to mapOf(
            "appInfo" to mapOf(
                "appStateDetails" to mapOf(
                    "screenName" to "homepage",
                    "screenType" to "home",
                    "screenView" to mapOf("value" to 1),
                ),
            ),
            "user" to mutableMapOf(
                "login" to mapOf(
                    "type" to userLoginType
                )
            )
        )
    )
}
