/*
 * Describes an add-to-wallet analytics event under the BANK_CARDS type, always sent as
 * "Android_add_to_wallet" with an empty parameter Bundle.
 */
package analytics.events

import analytics.events2.BaseEvent
import android.os.Bundle
import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

data class BankAddToWalletEvents(
    val eventName: String = "Android_add_to_wallet"
) : BaseEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType,
    "Android_add_to_wallet"
) {
    override fun getParams(): Bundle =
        Bundle()
}
