/*
 * Builds the bank_login event under the GENERAL type. getParams copies the optional item id and
 * item name into a Bundle.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class TalraTroMemberBankRefreshFirebaseEvent(
    private val talraTroMemberBankItemId: String?,
    private val talraTroMemberBankItemName: String?
) :
    BaseEvent(
        TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType,
        "bank_login"
    ) {
    override fun getParams(): Bundle = Bundle().apply {
        // Each null field is left out of the Bundle rather than stored as null. For example, a
        // null id with a non-null name yields a Bundle holding only item_name.
        talraTroMemberBankItemId?.let {
            putString("item_id", it)
        }
        talraTroMemberBankItemName?.let {
            putString("item_name", it)
        }
    }
}
