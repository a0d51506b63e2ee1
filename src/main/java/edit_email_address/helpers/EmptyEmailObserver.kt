/*
 * Does for the primary email field what ConfirmEmailObserver does for the confirm field.
 * "emp_email_empty" shows the empty-email message in the first error slot with false. Any other
 * code clears that slot with empty text and true.
 */
package edit_email_address.helpers

import androidx.lifecycle.Observer
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

class EmptyEmailObserver(private val fragment: EditEmailAddressFragment) :
    Observer<String> {

    override fun onChanged(errorValue: String) {
        val editEmailAddressValidations = fragment.editEmailAddressValidations
        when (errorValue) {
            "emp_email_empty" -> editEmailAddressValidations.showFirstError(
                editEmailAddressValidations.fragment.getString(R.string.cp_bank_contact_information_empty_email),
                false
            )
            else -> editEmailAddressValidations.showFirstError("", true)
        }
    }
}
