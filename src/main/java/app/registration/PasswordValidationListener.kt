/*
 * Receives password validity updates; isTyping is true for text edits and false for focus loss.
 */
package app.registration

interface PasswordValidationListener {
    fun onPasswordValidityChanged(password: String, isValid: Boolean, isTyping: Boolean)
}
