/*
 * Reports an e-statement retrieval error under BANK_E_STATEMENT with the fixed name
 * "estatement_view", carrying two caller-supplied string parameters.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class ViewStatementGenericErrorEvent(
    val errorRetrieveEStatement: String,
    val errorRetrieveEStatementCallUs: String
) : BaseEvent(
    TriangleEventType.BANK_E_STATEMENT.newRelicEventType,
    "estatement_view"
) {

    override fun getParams(): Bundle =
        Bundle().apply {
            // ViewStatementNoEmailEvent shares this type and name, so these two keys are what
            // separate the events.
            putString("error_retrieveeStatement", errorRetrieveEStatement)
            putString("error_retrieveeStatement_callus", errorRetrieveEStatementCallUs)
        }
}
