/*
 * Sends an e-statement enrolment event under BANK_E_STATEMENT, named "estatement_step3_enrol",
 * with one "enrol_success" parameter.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class TermAndConditionAcceptSuccessEvent(
    val enrolSuccess: String = "enrol_success"
) : BaseEvent(
    TriangleEventType.BANK_E_STATEMENT.newRelicEventType,
    "estatement_step3_enrol"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
            // TermAndConditionAcceptFailEvent uses the same type and name, so only this key tells
            // the two apart.
            putString("enrol_success", enrolSuccess)
        }
}
