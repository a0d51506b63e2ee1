/*
 * Builds a BANK_CARDS bank event, and a null name throws NullPointerException on construction.
 */
package analytics.events

import ca.renlerix.retail.analytics.event.dratabex.TriangleEventNameProvider.TriangleEventType

class BankCardEvent(valName: String?) : BaseBankEvent(
    TriangleEventType.BANK_CARDS.newRelicEventType,
    valName!!
)
