/*
 * Observes a Boolean flag and, each time it is true, shows a card-limit error dialog built from
 * the fragment's string resources with an OK button. A false value shows nothing.
 */
package app.interac.payment

import dialog.DialogHelper
import androidx.lifecycle.Observer
import ca.renlerix.retail.bank.selnomex.digital_payment.interac_transfer.PaymentCardSelectionFragment

class PaymentDialogObserver(private val fragment: PaymentCardSelectionFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Nothing here resets the flag, so every true delivery opens another dialog.
        if (value) {
            DialogHelper.showDialog(
                fragment.requireActivity(),
                fragment.getString(R.string.interac_payment_card_limit_error_title),
                fragment.getString(R.string.interac_payment_card_limit_error_message),
                fragment.getString(R.string.common_ok),
                "",
                R.drawable.ic_card_hand_inline_128,
                false,
                false,
                EmptyAction(),
                NoOpAction(),
            )
        }
    }
}
