/*
 * Passes a dialog dismissal on to the owning authenticator's current callback, and does nothing
 * when that callback is null.
 */
package auth.biometric

class DismissNotifier(internal val owner: FragmentBiometricAuthenticator) {

    fun notifyDismissed(isPin: Boolean) {
        owner.callback?.onDialogDismissed(isPin)
    }
}
