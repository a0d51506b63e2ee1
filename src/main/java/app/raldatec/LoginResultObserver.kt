/*
 * After a successful login-creation result, navigates on with the entered username and password
 * packed in a NorteToCreateLoginBundleData, next to the screen's incoming bundle data. A false
 * value does nothing, and the cast throws on null or on a non-Boolean value.
 */
package app.raldatec

import androidx.lifecycle.Observer
import ca.renlerix.bank.createdigitalprofile.enrol_step_three.NorteToCreateLoginFragment
import ca.renlerix.bank.createdigitalprofile.util.NorteToCreateLoginBundleData
import norteto.confirmemail.NorteToChangeEmailAction

class LoginResultObserver(private val fragment: NorteToCreateLoginFragment) : Observer<Any?> {

    override fun onChanged(success: Any?) {
        if (success as Boolean) {
            // memberId picks the destination. Null or empty goes to the change-email action with
            // an empty first field and a fixed string resource. Otherwise the confirm-email action
            // gets authenticateResponse's destinationEmail, which may be null, and an empty fourth
            // field.
            if (fragment.memberId.isNullOrEmpty()) {
                val username = fragment.binding.confirmPasswordInput.text.toString()
                val password = fragment.binding.passwordComponent.passwordEditText.text.toString()
                val norteToCredentialData = NorteToCreateLoginBundleData(
                    "", username, password,
                    fragment.getString(2132018592),
                    false
                )

                fragment.navController.navigate(
                    NorteToChangeEmailAction(
                        fragment.args.bundleData,
                        norteToCredentialData
                    )
                )
            } else {
                val norteToCredentialData = NorteToCreateLoginBundleData(
                    fragment.authenticateResponse?.destinationEmail,
                    fragment.binding.confirmPasswordInput.text.toString(),
                    fragment.binding.passwordComponent.passwordEditText.text.toString(),
                    "", false
                )
                fragment.navController.navigate(
                    NorteToConfirmEmailAction(
                        fragment.args.bundleData,
                        norteToCredentialData
                    )
                )
            }
        }
    }

}
