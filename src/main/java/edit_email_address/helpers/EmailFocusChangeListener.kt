/*
 * When the confirm field (nameInput) loses focus, publishes "confirm_email_empty" if it is blank
 * or "" otherwise. ConfirmEmailObserver turns that into showing or clearing the second error.
 * Gaining focus does nothing.
 */
package edit_email_address.helpers

import android.view.View
import ca.renlerix.bank.contact_info.edit_email_address.EditEmailAddressFragment

class EmailFocusChangeListener(private val fragment: EditEmailAddressFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus.not()) {
            fragment.binding.nameInput.isCursorVisible = true
            val viewModel = fragment.viewModel
            val confirmEmail = fragment.binding.nameInput.text.toString()
            if (confirmEmail.isEmpty()) {
                viewModel.confirmEmailError.value = "confirm_email_empty"
            } else {
                viewModel.confirmEmailError.value = ""
            }
        }
    }
}
