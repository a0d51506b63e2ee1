/*
 * Maps the confirm-email error code from the view model onto the second error slot of the
 * fragment's validations helper. Only "confirm_email_empty" shows the empty-confirm message,
 * passing false. Any other value, including the empty string EmailFocusChangeListener posts,
 * clears the slot with empty text and true.
 */
package edit_email_address.helpers

import androidx.lifecycle.Observer
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

class ConfirmEmailObserver(private val fragment: EditEmailAddressFragment) :
    Observer<String> {

    override fun onChanged(errorValue: String) {
        val editEmailAddressValidations = fragment.editEmailAddressValidations
        when (errorValue) {
            "confirm_email_empty" -> editEmailAddressValidations.showSecondError(
                editEmailAddressValidations.fragment.getString(R.string.cp_bank_contact_information_empty_confirm_email),
                false
            )
            else -> editEmailAddressValidations.showSecondError("", true)
        }
    }
}
