/*
 * When a non-empty registration token arrives, collects the form's entries and the screen's
 * partial-authorization flag into a Bundle. It then navigates to loyalty registration with that
 * Bundle after a short delay. A null or empty token does nothing.
 */
package signin

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import functions.OneArgFunction
import loginform.LoginFormBinding

class RegTokenBundleLambda(private val fragment: BaseSignInFragment<*>) : OneArgFunction<Any?, Any> {
    override fun invoke(p1: Any?): Any {
        val regToken = p1 as String?
        if (!TextUtils.isEmpty(regToken)) {
            val bundle = Bundle()
            val binding: LoginFormBinding = fragment.loginFormBinding
            bundle.putString("regToken", regToken)
            bundle.putString("email", binding.secondInputField.text.toString())
            bundle.putString("password", binding.inputField.text.toString())
            // The second toggle carries remember-me and the first carries the biometrics choice,
            // matching the keys set here.
            bundle.putBoolean("isRememberMe", binding.secondToggleSwitch.isChecked)
            bundle.putBoolean("IsBiometrics", binding.toggleSwitch.isChecked)
            val arg: SignInFragmentArgs = fragment.args
            bundle.putBoolean("for_partially_authorized", arg.isForPartiallyAuthorized)
            // The Handler posts on the calling thread's Looper, and DelayedNavigation runs 50 ms
            // later.
            Handler().postDelayed(DelayedNavigation(fragment, R.id.navigation_loyalty_registration, bundle), 50)
        }
        return Unit
    }
}
