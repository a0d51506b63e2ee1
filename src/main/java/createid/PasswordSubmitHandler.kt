/*
 * On password submit, it reads the password and retype fields straight from the views and lets the
 * view model store the retype and whether the two match.
 */
package createid

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction

class PasswordSubmitHandler(private val fragment: CtcCreateIdFragment) : OneArgFunction<String, Unit> {
    override fun invoke(password: String) {
        val viewModel = fragment.viewModel as CreateIdViewModel
        val password = fragment.binding.passwordInput.passwordEditText.text.toString()
        val retypePassword = fragment.binding.retypePasswordInput.text.toString()
        viewModel.updateConfirmPassword(password, retypePassword)
    }

}
