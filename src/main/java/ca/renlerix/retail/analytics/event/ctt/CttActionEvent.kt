package ca.renlerix.retail.analytics.event.ctt

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/** A tap on an offers screen's action (for example "activate offer"), sent with the action's name. */
@Instrumented
data class CttActionEvent(val action: String) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType, "ctt_action"
) {
    override fun getParams(): Bundle = Bundle().apply { putString("action", action) }
}
