/*
 * Records a New Relic breadcrumb named after a BreadcrumbLogEvent, with no attributes; other event
 * types throw at the cast.
 */
package analytics2

import analytics.events2.BreadcrumbLogEvent
import analytics.events2.Event2
import callbacks.PaymentListener
import com.newrelic.agent.android.NewRelic

class NewRelicBreadcrumbHandler : PaymentListener {
    override fun handle(event: Event2) {
        NewRelic.recordBreadcrumb((event as BreadcrumbLogEvent).name, null)
    }
}
