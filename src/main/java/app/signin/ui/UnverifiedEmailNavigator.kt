/*
 * Takes a registration token and switches the fragment's nav graph to email verification. It
 * passes the token, the login form's second input field as the email, and the origin
 * "UnverifiedEmail"; a null token throws.
 */
package app.signin.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ca.renlerix.retail.authorization.signin.trianglelogin.SignInFragment

class UnverifiedEmailNavigator(val fragment: SignInFragment) : (String?) -> Unit {

    override fun invoke(p1: String?) {
        val regToken = p1!!
        fragment.findNavController().apply {
            setGraph(R.navigation.navigation_email_verification)

            val email = fragment.loginFormBinding.secondInputField.text.toString()
            navigate(R.id.loyalty_navigation_email_verification, bundleOf("regToken" to regToken, "email" to email, "origin" to "UnverifiedEmail"))
        }
    }
}
