package app.biometric

/**
 * Represents a facade that checks for biometric enrollment and availability.
 * Hardware may support biometrics but user did not enroll.
 * Hardware may be not available and not support biometrics too.
 */
interface BiometricSupport {

    /**
     * Check if hardware supports biometrics and real time checks if device is available.
     *
     * @return true   If biometric hardware is ready to use.
     * @return false  If biometric hardware is not present or is not available at the moment.
     */
    fun isHardwareDetected(): Boolean

    /**
     * Check if at least one biometric is enrolled.
     *
     * @return true  If at least one biometric has been enrolled.
     * @return false If biometrics are not supported or none of given
     *               biometrics is enrolled .
     */
    fun isEnrolled(): Boolean
}
