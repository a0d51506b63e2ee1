package signin

import android.view.View
import app.dialog2.DialogBuilder
import ca.renlerix.retail.authorization.core.GenericErrorLayout
import functions.OneArgFunction

class LoginErrorStateLambda(private val fragment: BaseSignInFragment) : OneArgFunction {
    override fun invoke(state: Any?): Any {
        // Unknown states change nothing. A null state fails the cast.
        when (state as String) {
            "INVALID" -> {
                // An invalid login shows the inline error and marks both fields with the error
                // background. No dialog is shown.
                val screenBinding: ScreenBinding = fragment.binding
                val errorLayout: GenericErrorLayout = screenBinding.errorLayout
                errorLayout.visibility = View.VISIBLE
                errorLayout.setError(fragment.getString(R.string.authorization_login_error_invalid))
                screenBinding.inputField.setBackgroundResource(R.drawable.input_field_error_background)
                screenBinding.secondInputField.setBackgroundResource(R.drawable.input_field_error_background)
            }
            "ALMOST_LOCKED" -> {
                // Almost locked hides the inline error, marks both fields with the warning
                // background, then shows a dialog offering a password reset.
                val screenBinding: ScreenBinding = fragment.binding
                screenBinding.errorLayout.visibility = View.GONE
                screenBinding.inputField.setBackgroundResource(R.drawable.input_field_warning_background)
                screenBinding.secondInputField.setBackgroundResource(R.drawable.input_field_warning_background)
                val builder = DialogBuilder()
                    .setLayoutId(R.layout.dialog_fragment_prompt)
                    .setHeading(fragment.getString(R.string.loyalty_account_almost_locked_title))
                    .setClickableId(R.id.help_view)
                    .setClickableText(fragment.getString(R.string.authorization_password_forgot))
                    .setImageUrl(R.drawable.img_almost_locked)
                    .setButtonText(fragment.getString(R.string.Common_ok))
                    .setDescription(fragment.getString(R.string.loyalty_account_almost_locked_body))
                    .setListener(ForgotPasswordDialogListener(fragment))
                fragment.errorDialogFragment = builder.show(fragment.requireActivity())
            }
            "ACCOUNT_LOCKED" -> {
                // A locked account leaves the fields and the inline error as they are. It only
                // shows the locked dialog, which uses a different listener from the almost-locked
                // case.
                val builder = DialogBuilder()
                    .setLayoutId(R.layout.dialog_fragment_prompt)
                    .setHeading(fragment.getString(R.string.authorization_account_locked_title))
                    .setClickableId(R.id.help_view)
                    .setClickableText(fragment.getString(R.string.authorization_password_forgot))
                    .setImageUrl(R.drawable.img_locked_account)
                    .setButtonText(fragment.getString(R.string.Common_ok))
                    .setDescription(fragment.getString(R.string.authorization_account_locked_description))
                    .setListener(ForgotPasswordErrorListener(fragment))
                fragment.errorDialogFragment = builder.show(fragment.requireActivity())
            }
        }
        return Unit
    }
}
