/*
 * Predicate that is true only when the payment state is "DISABLED_COLLECTIONS" and nothing is past
 * due.
 */
package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import functions.OneArgFunction

class CollectionsDisabledPredicate : OneArgFunction<BankPaymentInfo, Boolean> {
    override fun invoke(p1: BankPaymentInfo): Boolean {
        return if ("DISABLED_COLLECTIONS" == p1.state) {
            // A null pastDueAmt compares as null == 0.0, which is false.
            p1.pastDueAmt?.toDouble() == 0.0
        } else {
            false
        }
    }
}
