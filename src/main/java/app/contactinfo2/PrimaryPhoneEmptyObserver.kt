/*
 * Maps a posted string to the primary phone error state: the exact sentinel "primary_phone_empty"
 * shows the localized empty-phone error, and any other string clears it.
 */
package app.contactinfo2

import androidx.lifecycle.Observer
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

class PrimaryPhoneEmptyObserver(private val fragment: PersonalInformationFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-String value makes this cast throw.
        val isPrimaryPhoneNotEmpty = t as String
        val personalInfoValidations = fragment.personalInfoValidations
        if (isPrimaryPhoneNotEmpty == "primary_phone_empty") {
            val primaryPhoneEmptyError = personalInfoValidations.phoneInput.context.getString(R.string.phone_input_empty_error)
            personalInfoValidations.showPhoneError(primaryPhoneEmptyError, false)
        } else {
            // An empty message with true is how the error is cleared.
            personalInfoValidations.showPhoneError("", true)
        }

    }
}
