/*
 * Checks the alternate phone field when it loses focus, keeps its cursor visible, and posts to the
 * view model's errorMessage either "secondary_phone_empty" for blank text or "" to clear, the
 * strings SecondaryPhoneEmptyObserver tests.
 */
package app.contactinfo2

import android.view.View
import ca.renlerix.bank.contact_info.edit_personal_info.PersonalInformationFragment

class SecondaryPhoneFocusListener(private val fragment: PersonalInformationFragment): View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            val binding = fragment.binding
            binding.input2.isCursorVisible = true
            val viewModel = fragment.viewModel
            val value = fragment.binding.input2.text.toString()
            val errorMessage = viewModel.errorMessage
            if (value.isEmpty()) {
                // postValue hands the value to observers on the main thread later rather than at
                // once.
                errorMessage.postValue("secondary_phone_empty")
            } else {
                errorMessage.postValue("")
            }
        }
    }
}
