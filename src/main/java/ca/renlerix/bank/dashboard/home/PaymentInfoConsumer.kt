/*
 * Stores the delivered BankPaymentInfo as the dashboard fragment's pendingPayment; the value is
 * asserted non-null before the assignment.
 */
package ca.renlerix.bank.dashboard.home

import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import functions.OneArgFunction

class PaymentInfoConsumer(private val fragment: BankDashBoardHomeFragment) : OneArgFunction<BankPaymentInfo?, Unit> {
    override fun invoke(info: BankPaymentInfo?) {
        fragment.pendingPayment = info!!
    }
}
