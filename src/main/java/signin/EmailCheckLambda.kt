/*
 * Handles an email reported as already in use. In the main app, an entered email that matches the
 * one stored in user settings counts as a successful sign-in. Otherwise an error dialog offers a
 * forgotten-email link and passes the reported email to EmailConfirmListener. A null or empty
 * email does nothing.
 */
package signin

import android.text.TextUtils
import app.dialog2.DialogBuilder
import functions.OneArgFunction

class EmailCheckLambda(private val fragment: BaseSignInFragment<SignInViewModel>) : OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val email = p1 as String?
        if (!TextUtils.isEmpty(email)) {
            if (fragment.isMainAppPackage() && (fragment.viewModel as SignInViewModel).userSettings.email != null) {
                val enteredEmail = fragment.loginFormBinding.secondInputField.text?.toString()?.trim { it <= ' ' }
                if ((fragment.viewModel as SignInViewModel).userSettings.email.equals(enteredEmail, ignoreCase = true)) {
                    fragment.onSignInSuccess()
                    return Unit
                }
            }

            val builder = DialogBuilder().apply {
                layoutId = R.layout.dialog_fragment_prompt
                heading = fragment.getString(R.string.loyalty_account_email_already_in_use_title)
                clickableId = R.id.help_view
                clickableText = fragment.getString(R.string.loyalty_account_forgot_email)
                imageUrl = R.drawable.img_alert
                buttonText = fragment.getString(R.string.Common_ok)
                description = fragment.getString(R.string.loyalty_account_email_already_in_use_description)
                // The isEmpty check above means email is not null here.
                listener = EmailConfirmListener(fragment, email!!)
            }
            fragment.errorDialogFragment = builder.show(fragment.requireActivity())
        }
        return Unit
    }
}
