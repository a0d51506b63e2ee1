/*
 * Defines an analytics event filed under the bank financial information New Relic type, named by
 * the caller and carrying an empty parameter bundle.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class BankFinancialInfoEvent(private val tagName: String) :
    BaseEvent(
        eventType = TriangleEventNameProvider.TriangleEventType.BANK_FINANCIAL_INFORMATION.newRelicEventType,
        eventName = tagName
    ) {
    override fun getParams(): Bundle {
        return Bundle()
    }
}
