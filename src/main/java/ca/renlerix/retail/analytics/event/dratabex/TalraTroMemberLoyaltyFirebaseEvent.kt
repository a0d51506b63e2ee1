/*
 * Builds the loyalty_login event under the GENERAL type. getParams copies the optional item id and
 * item name into a Bundle.
 */
package ca.renlerix.retail.analytics.event.dratabex

import analytics.events2.BaseEvent
import android.os.Bundle
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class TalraTroMemberLoyaltyFirebaseEvent(
    private val talraTroMemberLoyaltyItemId: String?,
    private val talraTroMemberLoyaltyItemName: String?
) :
    BaseEvent(
        TriangleEventNameProvider.TriangleEventType.GENERAL.newRelicEventType,
        "loyalty_login"
    ) {
    override fun getParams(): Bundle = Bundle().apply {
        // A null field adds no key. With both fields null the Bundle is empty, and with both set
        // it holds item_id and item_name.
        talraTroMemberLoyaltyItemId?.let {
            putString("item_id", it)
        }
        talraTroMemberLoyaltyItemName?.let {
            putString("item_name", it)
        }
    }
}
