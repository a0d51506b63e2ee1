/*
 * Records the retype and match from the two fields, as the plain submit handler does, then submits
 * the registration; the match update is posted before submission starts.
 */
package createid

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction

class PasswordSubmitNavigateHandler(private val fragment: CtcCreateIdFragment) :
    OneArgFunction<String, Unit> {
    override fun invoke(password: String) {
        val viewModel = fragment.viewModel as CreateIdViewModel
        val password = fragment.binding.passwordInput.passwordEditText.text.toString()
        val retypePassword = fragment.binding.retypePasswordInput.text.toString()

        viewModel.updateConfirmPassword(password, retypePassword)
        CtcCreateIdFragment.submitRegistration(fragment)
    }

}
