/*
 * Records which login method was picked on the triage screen as a general login_triage event.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class ChooseLoginTriageEvent(val triageLoginMethodName: String?) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType,
    eventName = "login_triage"
) {
    override fun getParams(): Bundle {
        return Bundle().apply {
            // A null method name leaves the bundle empty instead of storing a null value.
            triageLoginMethodName?.let { putString("triage_login_method", it) }
        }
    }
}
