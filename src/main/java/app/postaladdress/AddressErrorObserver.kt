/*
 * Reacts to a LiveData value, with kind choosing how target and value are cast. Kind 0 expects a
 * PostalAddressFragment and a String, and sets or resets the second-field error of its postal
 * address validations. Any other kind expects an EditEmailAddressFragment and a Boolean, and on
 * true shows an error dialog that cannot be cancelled and stores it in offerSource.
 */
package app.postaladdress

import app.dialog9.CtcDialogBuilder
import androidx.lifecycle.Observer
import app.ui.base.BaseNavFragment
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment
import ca.renlerix.bank.postal.address.PostalAddressFragment
import edit_email_address.helpers.AuthorizationRedirectCallback

class AddressErrorObserver(
    val target: BaseNavFragment<*>,
    val kind: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PostalAddressFragment
                val result = value as String
                val emailValidation = fragment.postalAddressValidations
                // Only the exact value "input_text_empty" sets the message with false. Any other
                // string, including an empty one, calls setSecondError with empty text and true.
                if (result == "input_text_empty") {
                    val errorMessage = emailValidation.firstInput
                        .context.getString(R.string.customer_provide_a_new_postal_address)
                    emailValidation.setSecondError(errorMessage, false)
                } else {
                    emailValidation.setSecondError("", true)
                }
            }

            else -> {
                val fragment = target as EditEmailAddressFragment
                val result = value as Boolean
                // A false value does nothing, so any dialog already held in offerSource is left
                // untouched.
                if (result) {
                    fragment.offerSource = CtcDialogBuilder().apply {
                        layoutId = R.layout.dialog_receipt_details
                        dialogHeading = fragment.getString(R.string.dialog_heading_reciept_details)
                        imageUrl = R.drawable.ic_sorry_error
                        buttonText = fragment.getString(R.string.err_btn_continue_text)
                        dialogDescription = fragment.getString(R.string.err_dialog_description_receipt)
                        listener = AuthorizationRedirectCallback(fragment)
                    }
                        .show(fragment.requireActivity())
                        .also { it.setCancelable(false) }
                }
            }
        }
    }
}
