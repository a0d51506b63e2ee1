/*
 * Sets out the contract both authenticators here follow: start with authenticate, stop with
 * cancel, and get results through a callback whose three methods default to doing nothing.
 */
package auth.biometric

import ca.renlerix.retail.biometric.PromptInfo

abstract class BiometricAuthenticator(val promptInfo: PromptInfo) {

    abstract fun authenticate(callback: AuthenticationCallback)

    abstract fun cancel()

    interface AuthenticationCallback {

        fun onAuthenticationError(errorCode: Int, errString: CharSequence) {}

        fun onAuthenticationSucceeded(result: AuthenticationResult) {}

        fun onDialogDismissed(isPinInput: Boolean) {}
    }

    class AuthenticationResult {

        internal constructor()
    }
}
