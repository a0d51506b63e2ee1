/*
 * Draws a sign-up form state onto the create-ID screen. Each validity flag shows or hides its
 * error layout, and the email, password and retype fields switch between error and normal
 * backgrounds. The checkbox drawable follows the terms-accepted flag. It only writes views and
 * keeps no state, so calling it again with the same state gives the same screen.
 */
package createid

import android.view.View
import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import androidx.core.content.ContextCompat
import functions.OneArgFunction
import signup.SignUpFormState

class CreateIdStateRenderer(private val fragment: CtcCreateIdFragment) :
    OneArgFunction<SignUpFormState, Unit> {
    override fun invoke(state: SignUpFormState) {

        with(fragment.binding) {
            // A true flag hides its error (GONE) and false shows it; for a state with validEmail
            // false and the rest true, only the email error is visible.
            emailErrorLayout.root.visibility = if (state.validEmail) View.GONE else View.VISIBLE
            passwordInput.errorPassword.visibility = if (state.validPassword) View.GONE else View.VISIBLE
            retypeErrorLayout.root.visibility = if (state.passwordMatched) View.GONE else View.VISIBLE
            termsErrorLayout.root.visibility = if (state.isTermsAccepted) View.GONE else View.VISIBLE

            showPasswordCheckBox.setButtonDrawable(
                ContextCompat.getDrawable(
                    showPasswordCheckBox.context,
                    if (state.isTermsAccepted) R.drawable.ic_checkbox_checked2
                    else R.drawable.ic_checkbox_unchecked2
                )
            )

            if (!state.validEmail) fragment.binding.emailInput.setBackgroundResource(R.drawable.create_id_et_error_bg)
            else fragment.binding.emailInput.setBackgroundResource(R.drawable.create_id_et_normal_bg)
            if (!state.validPassword) fragment.binding.passwordInput.passwordEditText.setBackgroundResource(R.drawable.create_id_et_error_bg)
            else fragment.binding.passwordInput.passwordEditText.setBackgroundResource(R.drawable.create_id_et_normal_bg)
            if (!state.passwordMatched) fragment.binding.retypePasswordInput.setBackgroundResource(R.drawable.create_id_et_error_bg)
            else fragment.binding.retypePasswordInput.setBackgroundResource(R.drawable.create_id_et_normal_bg)
        }
    }
}
