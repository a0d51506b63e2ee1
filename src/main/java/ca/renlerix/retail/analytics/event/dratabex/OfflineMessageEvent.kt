/*
 * Analytics event for a poor network connection, under the general event type.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OfflineMessageEvent(
    val badNetworkConnection :String= "Bad_Network_Connection"
) : BaseEvent(
    eventType = TriangleEventType.GENERAL.newRelicEventType,
    eventName = badNetworkConnection
) {
    /**
     * The constructor value is both the event name and the value under this fixed key, so a custom
     * value changes those two but never the key.
     */
    override fun getParams(): Bundle = Bundle().apply {
        putString("Bad_Network_Connection", badNetworkConnection)
    }
}
