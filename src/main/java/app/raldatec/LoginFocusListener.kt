/*
 * When the username input loses focus, makes its cursor visible and posts a validation message:
 * usernameEmptyMessage for empty text, emptyText otherwise.
 */
package app.raldatec

import android.view.View
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment

class LoginFocusListener(private val fragment: NorteToCreateLoginFragment) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            fragment.binding.confirmPasswordInput.isCursorVisible = true
            val viewModel = fragment.viewModel
            val username = fragment.binding.confirmPasswordInput.text.toString()
            val usernameState = viewModel.validationMessage
            if (username.length == 0) {
                // postValue delivers on the main thread later, so observers see the message only
                // after this method has returned.
                usernameState.postValue(viewModel.usernameEmptyMessage)
                return
            }
            usernameState.postValue(viewModel.emptyText)
        }
    }

}
