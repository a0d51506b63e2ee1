package validation

/** Told whether the typed password passes every rule of a password field. */
fun interface PasswordListener {
    fun onPasswordValidated(isValid: Boolean)
}
