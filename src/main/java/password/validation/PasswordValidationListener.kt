/*
 * Callback receiving the current password text and whether every rule passes.
 */
package password.validation

interface PasswordValidationListener {

    fun onValidationChanged(validation: String, isValid: Boolean)
}
