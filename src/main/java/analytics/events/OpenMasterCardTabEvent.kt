/*
 * An analytics event under the TRIANGLE_CARDS type with no parameters, named
 * "triangle_open_mastercard_tab" unless the caller passes another name.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class OpenMasterCardTabEvent(
    val eventName: String = "triangle_open_mastercard_tab"
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.TRIANGLE_CARDS.getNewRelicEventType(),
    eventName
) {
    /**
     * Returns a new empty Bundle on each call, with no extra parameters attached.
     */
    override fun getParams() = Bundle()
}
