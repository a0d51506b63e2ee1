/*
 * Copies each entry of an AttributeMapEvent's map into a New Relic attribute, with one
 * setAttribute call per entry; any other event type throws at the cast.
 */
package analytics2

import analytics.events2.AttributeMapEvent
import analytics.events2.Event2
import callbacks.PaymentListener
import com.newrelic.agent.android.NewRelic

class NewRelicAttributeHandler : PaymentListener {
    override fun handle(event: Event2) {
        val attributeMapEvent = event as AttributeMapEvent
        for (entry in attributeMapEvent.map.entries) {
            NewRelic.setAttribute(entry.key, entry.value)
        }
    }
}
