package signin

import android.text.TextUtils
import app.dialog2.DialogBuilder
import functions.OneArgFunction

class EmailCheckLambda(private val fragment: BaseSignInFragment) : OneArgFunction {
    override fun invoke(p1: Any?): Any {
        val email = p1 as String?
        if (!TextUtils.isEmpty(email)) {
            // In the main app, an entered email that matches the saved one (ignoring case) reports
            // sign-in success.
            if (fragment.isMainApp && (fragment.viewModel as SignInViewModel).userSettings.getEmail() != null) {
                val enteredEmail = fragment.binding.secondInputField.text?.toString()?.trim { it <= ' ' }
                if ((fragment.viewModel as SignInViewModel).userSettings.getEmail().equals(enteredEmail, ignoreCase = true)) {
                    fragment.onSignInSuccess()
                }
            }

            // The dialog names the email as already in use and links to email recovery.
            val builder = DialogBuilder()
                .setLayoutId(R.layout.dialog_fragment_prompt)
                .setHeading(fragment.getString(R.string.loyalty_account_email_already_in_use_title))
                .setClickableId(R.id.help_view)
                .setClickableText(fragment.getString(R.string.loyalty_account_forgot_email))
                .setImageUrl(R.drawable.img_alert)
                .setButtonText(fragment.getString(R.string.Common_ok))
                .setDescription(fragment.getString(R.string.loyalty_account_email_already_in_use_description))
                .setListener(EmailDialogListener(fragment, email!!))
            // Kept on the fragment as its current error dialog.
            fragment.errorDialogFragment = builder.show(fragment.requireActivity())
        }
        return Unit
    }
}
