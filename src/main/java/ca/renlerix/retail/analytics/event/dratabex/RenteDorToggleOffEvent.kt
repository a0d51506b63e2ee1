/*
 * Reports an error turning off the brilator management toggle under the bank lock card type, with
 * a fixed event name.
 */
package ca.renlerix.retail.analytics.event.dratabex

import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented
import analytics.events2.BaseEvent

@Instrumented
data class RenteDorToggleOffEvent(
    val errorRemoveTemporaryCallUs: String? = "brilator_manage_off_error_Callus"
) : BaseEvent(
    eventType = TriangleEventNameProvider.TriangleEventType.BANK_LOCK_CARD.newRelicEventType,
    eventName = "brilator_manage_off_error"
) {
    override fun getParams(): Bundle {
        return Bundle().apply {
            // The default string is sent under brilator_manage_off_error, while an explicit null
            // omits the key entirely.
            errorRemoveTemporaryCallUs?.let {
                putString("brilator_manage_off_error", it)
            }
        }
    }
}
