/*
 * Submits the sign-in only while the view model's signInEnabled is true; null or false does
 * nothing, and an argument that is not a String throws at the cast.
 */
package signin

import functions.OneArgFunction

class ButtonRefreshLambda(private val fragment: BaseSignInFragment<*>) : OneArgFunction<Any?, Any> {
    override fun invoke(asString: Any?): Any {
        asString as String
        val viewModel = fragment.viewModel as SignInViewModel
        if (viewModel.signInEnabled.value == true) {
            fragment.submitSignIn()
        }
        return Unit
    }
}
