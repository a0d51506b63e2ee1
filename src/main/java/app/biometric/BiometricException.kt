/*
 * Exception type whose message is supplied through its constructor.
 */
package app.biometric

class BiometricException(override val message: String) : Exception()
