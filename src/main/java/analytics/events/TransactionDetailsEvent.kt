/*
 * Describes a transaction details analytics event under BANK_CARDS, named by the caller's tag,
 * with an empty parameter Bundle.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class TransactionDetailsEvent(val tagName: String): BaseEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType,
    tagName
) {
    override fun getParams(): Bundle =
        Bundle()
}
