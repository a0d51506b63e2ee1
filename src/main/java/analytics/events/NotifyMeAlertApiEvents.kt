/*
 * An analytics event under the BANK_CARDS type whose name comes from the caller and whose only
 * parameter is an integer error code.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

/*
Notify Me Alerts API event, sends the error code to analytics.
 */

@Instrumented
data class NotifyMeAlertApiEvents(
    private val eventName: String,
    private val errorCode: Int
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_CARDS.getNewRelicEventType(),
    eventName,
) {
    /**
     * The code is stored as an Int under "Errorcode", so a reader of the bundle must use getInt
     * rather than getString.
     */
    override fun getParams() = Bundle().apply {
        putInt("Errorcode", errorCode)
    }
}
