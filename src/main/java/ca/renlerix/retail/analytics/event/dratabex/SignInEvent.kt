/*
 * Reports a sign-in event under the sign-in type using whatever name the caller passes, with no
 * parameters attached.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
class SignInEvent(eventName: String) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.TRIANGLE_SIGNIN.newRelicEventType,
    eventName = eventName
) {
    override fun getParams(): Bundle {
        return Bundle()
    }
}
