/*
 * Moves input focus to the password field whenever it is invoked.
 */
package createid

import ca.renlerix.retail.simplifiedregistration.create_id.CtcCreateIdFragment
import functions.OneArgFunction

class FocusPasswordHandler(private val fragment: CtcCreateIdFragment) : OneArgFunction<String, Unit> {
    override fun invoke(email: String) {
        fragment.binding.passwordInput.passwordEditText.requestFocus()
    }
}
