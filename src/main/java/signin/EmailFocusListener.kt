/*
 * When the email field loses focus with non-blank text, sets emailValid to whether the trimmed
 * text matches the platform email pattern; gaining focus or blank text leaves emailValid
 * unchanged.
 */
package signin

import android.util.Patterns
import android.view.View

class EmailFocusListener(private val fragment: BaseSignInFragment<*>) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val email: String = fragment.loginFormBinding.secondInputField.text.toString().trim { it <= ' ' }
        if (!hasFocus && email.isNotEmpty()) {
            val viewModel = fragment.viewModel as SignInViewModel
            viewModel.emailValid.value = email.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(email).matches()
        }
    }
}
