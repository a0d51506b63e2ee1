/*
 * Navigates to card details with the same transient reference and card number bundle as
 * NavigateToCardDetailsAction, but records no event; the argument array is ignored.
 */
package app.makepayment

import android.os.Bundle
import app.navigation.args.NavigationHelper
import ca.renlerix.retail.bank.selnomex.digital_payment.MakePaymentFragment

class NavigateWithArgsAction(val fragment: MakePaymentFragment) :
    Function1<Array<Any?>, Unit> {
    override fun invoke(it: Array<Any?>) {
        val cardDetailsBundle = Bundle().apply {
            val args = fragment.args
            putString("transientReferenceId", args.transientReferenceId)
            putParcelable("cardNumber", args.cardNumber)
        }
        NavigationHelper.findController(fragment).navigate(R.id.action_cardDetails, cardDetailsBundle)
    }
}
