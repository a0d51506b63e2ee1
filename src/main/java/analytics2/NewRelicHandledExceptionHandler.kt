/*
 * Reports an ExceptionEvent's exception to New Relic as handled. It attaches the event's own
 * attributes or, when those are null or empty, a new map holding only the message, if there is
 * one.
 */
package analytics2

import analytics.events2.Event2
import analytics.events2.ExceptionEvent
import callbacks.PaymentListener
import com.newrelic.agent.android.NewRelic
import java.util.HashMap

class NewRelicHandledExceptionHandler(val analytics: ActivityTrackingAnalytics) : PaymentListener {
    override fun handle(event: Event2) {
        val attributes: HashMap<String, Any?>;
        val exceptionEvent = event as ExceptionEvent
        // For example, no attributes with message "timeout" sends {message=timeout}, while no
        // attributes and no message sends an empty map.
        if (exceptionEvent.attributes.isNullOrEmpty()) {
            attributes = HashMap()
            if(exceptionEvent.message != null) {
                attributes.put("message", exceptionEvent.message)
            }
        }
        else {
            attributes = exceptionEvent.attributes as HashMap<String, Any?>
        }
        NewRelic.recordHandledException(exceptionEvent.exception, attributes)
    }
}
