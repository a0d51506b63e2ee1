/*
 * Navigates the fragment's controller along the pay-by-account action, ignoring the argument
 * array.
 */
package app.makepayment

import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment

class PaymentActionHandler(val fragment: MakePaymentFragment) : Function1<Array<Any?>, Unit> {
    override fun invoke(it: Array<Any?>) {
        fragment.navController.navigate(R.id.action_payByAccount)
    }
}
