/*
 * Sends an e-statement enrolment event under BANK_E_STATEMENT, named "estatement_step3_enrol",
 * with one "enrol_callus" parameter.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class TermAndConditionAcceptFailEvent(
    val enrolCallus: String = "enrol_callus"
) : BaseEvent(
    TriangleEventType.BANK_E_STATEMENT.newRelicEventType,
    "estatement_step3_enrol"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
            // TermAndConditionAcceptSuccessEvent uses the same type and name, so only this key
            // tells the two apart.
            putString("enrol_callus", enrolCallus)
        }
}
