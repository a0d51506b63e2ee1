/*
 * An analytics event under the BANK_E_STATEMENT type with the fixed name "estatement_view",
 * carrying two caller-supplied strings as parameters.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class NoEStatementAvailableEvent(
    private val noStmtAvailable: String,
    private val noStmtAvailableOpenDash: String
) : BaseEvent(
    TriangleEventNameProvider.TriangleEventType.BANK_E_STATEMENT.getNewRelicEventType(),
    "estatement_view"
) {
    /**
     * Each call builds a new Bundle, and both values are stored under fixed keys exactly as
     * passed, so empty strings are kept unchanged.
     */
    override fun getParams() = Bundle().apply {
        putString("no_stmt_available", noStmtAvailable)
        putString("no_stmt_available_opendash", noStmtAvailableOpenDash)
    }
}
