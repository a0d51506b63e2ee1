/*
 * Builds the push notification opt-in event under the DASHBOARD type. It only overrides getParams,
 * which records whether notifications are authorised.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class PushNotificationEvent(private val status: Boolean) :
    BaseEvent(
        TriangleEventNameProvider.TriangleEventType.DASHBOARD.newRelicEventType,
        "push_notification_opt_in"
    ) {
    override fun getParams(): Bundle = Bundle().apply {
        // true becomes authorised and false becomes not_authorised, so the key always holds one of
        // two strings.
        val data = if (status) {
            "authorised"
        } else {
            "not_authorised"
        }
        putString("push_notification_authorization", data)
    }
}
