/*
 * Checks the typed email when the input field loses focus and posts whether it matches the
 * platform's email pattern to the view model's validity state.
 */
package app.resetpassword.actions

import android.util.Patterns
import android.view.View
import ca.renlerix.retail.authorization.reset_password.ResetPasswordFragment

class EmailFocusChangeListener(val fragment: ResetPasswordFragment): View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val textStr = fragment.binding.inputField.text.toString().trim()
        // An empty field posts nothing, so the last validity value stays as it was.
        if (!hasFocus && textStr.isNotEmpty()) fragment.viewModel.validEmailState.postValue(textStr.trim().isNotEmpty()&& Patterns.EMAIL_ADDRESS.matcher(textStr).matches())
    }
}
