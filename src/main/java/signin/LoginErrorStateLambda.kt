/*
 * Maps a login error state string to the sign-in form's error display. INVALID shows the inline
 * error text and gives both input fields error backgrounds. ALMOST_LOCKED hides the inline error,
 * gives both fields warning backgrounds and shows a dialog. ACCOUNT_LOCKED shows only a dialog and
 * leaves the fields as they were. Both dialogs offer a forgotten-password link, each with its own
 * listener. The dialog shown is kept in errorDialogFragment. Any other string does nothing, and an
 * argument that is not a String throws at the cast.
 */
package signin

import android.view.View
import app.dialog2.DialogBuilder
import loginform.LoginFormBinding
import functions.OneArgFunction

class LoginErrorStateLambda(private val fragment: BaseSignInFragment<SignInViewModel>) : OneArgFunction<Any?, Any> {
    override fun invoke(state: Any?): Any {
        when (state as String) {
            "INVALID" -> {
                val screenBinding: LoginFormBinding = fragment.loginFormBinding
                screenBinding.errorLayout.visibility = View.VISIBLE
                screenBinding.errorText.text = fragment.getString(R.string.authorization_login_error_invalid)
                screenBinding.inputField.setBackgroundResource(R.drawable.input_field_error_background)
                screenBinding.secondInputField.setBackgroundResource(R.drawable.input_field_error_background)
            }
            "ALMOST_LOCKED" -> {
                val screenBinding: LoginFormBinding = fragment.loginFormBinding
                // Clears any inline error that an earlier INVALID state showed.
                screenBinding.errorLayout.visibility = View.GONE
                screenBinding.inputField.setBackgroundResource(R.drawable.input_field_warning_background)
                screenBinding.secondInputField.setBackgroundResource(R.drawable.input_field_warning_background)
                val builder = DialogBuilder().apply {
                    layoutId = R.layout.dialog_fragment_prompt
                    heading = fragment.getString(R.string.loyalty_account_almost_locked_title)
                    clickableId = R.id.help_view
                    clickableText = fragment.getString(R.string.authorization_password_forgot)
                    imageUrl = R.drawable.img_almost_locked
                    buttonText = fragment.getString(R.string.Common_ok)
                    description = fragment.getString(R.string.loyalty_account_almost_locked_body)
                    listener = ForgotPasswordDialogListener(fragment)
                }
                // Replaces whatever dialog reference the screen held before.
                fragment.errorDialogFragment = builder.show(fragment.requireActivity())
            }
            "ACCOUNT_LOCKED" -> {
                val builder = DialogBuilder().apply {
                    layoutId = R.layout.dialog_fragment_prompt
                    heading = fragment.getString(R.string.authorization_account_locked_title)
                    clickableId = R.id.help_view
                    clickableText = fragment.getString(R.string.authorization_password_forgot)
                    imageUrl = R.drawable.img_locked_account
                    buttonText = fragment.getString(R.string.Common_ok)
                    description = fragment.getString(R.string.authorization_account_locked_description)
                    // Unlike the almost-locked dialog, this one uses ForgotPasswordErrorListener.
                    listener = ForgotPasswordErrorListener(fragment)
                }
                fragment.errorDialogFragment = builder.show(fragment.requireActivity())
            }
        }
        return Unit
    }
}
