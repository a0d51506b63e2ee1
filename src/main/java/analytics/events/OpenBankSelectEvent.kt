/*
 * An analytics event under the TRIANGLE_SELECT type with no parameters, named
 * "triangle_open_select" unless the caller passes another name.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OpenBankSelectEvent(
    val eventName: String = "triangle_open_select"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.TRIANGLE_SELECT.getNewRelicEventType(),
    eventName
) {
    /**
     * Returns a new empty Bundle on each call, with no extra parameters attached.
     */
    override fun getParams() = Bundle()
}
