/*
 * Maps a posted string to the alternate phone error state: "secondary_phone_empty" shows the
 * localized empty-alternate error, and any other string clears it. SecondaryPhoneFocusListener
 * posts this exact sentinel.
 */
package app.contactinfo2

import androidx.lifecycle.Observer
import ca.renlerix.bank.R
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

class SecondaryPhoneEmptyObserver(private val fragment: PersonalInformationFragment): Observer<Any?> {
    override fun onChanged(t: Any?) {
        // A null or non-String value makes this cast throw.
        val isSecondaryPhoneNotEmpty = t as String
        val personalInfoValidations = fragment.personalInfoValidations
        if (isSecondaryPhoneNotEmpty == "secondary_phone_empty") {
            val primaryPhoneEmptyError = personalInfoValidations.altPhoneInput.context.getString(R.string.alt_phone_input_empty_error)
            personalInfoValidations.showAltPhoneError(primaryPhoneEmptyError, false)
        } else {
            personalInfoValidations.showAltPhoneError("", true)
        }
    }
}
