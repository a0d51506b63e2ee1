/*
 * Reports the e-statement no-email case under BANK_E_STATEMENT as "estatement_view", carrying two
 * nullable string parameters.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class ViewStatementNoEmailEvent(
    val viewNoEmail: String?,
    val viewNoEmailOpenDash: String?
) : BaseEvent(
    TriangleEventType.BANK_E_STATEMENT.newRelicEventType,
    "estatement_view"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
            // Both keys are always written, and a null argument is stored as a null value, which
            // Bundle.putString permits.
            putString("view_noemail", viewNoEmail)
            putString("view_noemail_opendash", viewNoEmailOpenDash)
        }
}
