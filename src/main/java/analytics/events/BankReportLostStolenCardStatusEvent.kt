/*
 * Reports a lost or stolen card submission under BANK_CARDS as "Triangle_LostAndStolen_Submit",
 * attaching card status and fraud status.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class BankReportLostStolenCardStatusEvent(
    val cardLostStatus: String?,
    val cardTransactionType: String?
) : BaseEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType,
    "Triangle_LostAndStolen_Submit"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
            // Both keys are always written, and a null argument is stored as a null value, which
            // Bundle.putString permits.
            putString("Card_Status", cardLostStatus)
            putString("Fraudulent_Status", cardTransactionType)
        }
}
