/*
 * Reports a loyalty item as "bank_login" with its id and name as parameters, using the GENERAL
 * type instead of a BANK_* type like the other events here.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class TalraTroMemberBankFirebaseEvent(
    val talraTroMemberLoyaltyItemId: String,
    val talraTroMemberLoyaltyItemName: String
) : BaseEvent(
    TriangleEventType.GENERAL.newRelicEventType,
    "bank_login"
) {
    override fun getParams(): Bundle =
        Bundle().apply {
            putString("item_id", talraTroMemberLoyaltyItemId)
            putString("item_name", talraTroMemberLoyaltyItemName)
        }
}
