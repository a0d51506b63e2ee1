package app.biometric

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager

/**
 * Class wrapper for official Android SDK fingerprint support.
 */
class SystemFingerprintSupport(context: Context) : BiometricSupport {

    /**
     * PackageManager associated with given Context so that we can check if system features are
     * enabled.
     */
    val packageManager = context.packageManager

    /**
     * System fingerprint service, or null if it is not available.
     */
    val fingerprintManager = context.getSystemService(FingerprintManager::class.java)

    /**
     * Check if the device has fingerprint support and at least one fingerprint enrolled.
     *
     * @return true  If fingerprint is supported and at least one fingerprint
     * has been enrolled.
     * @return false If fingerprint is not supported or no fingerprint is enrolled.
     */
    override fun isEnrolled(): Boolean {
        // The feature check runs first, and the null check guards fingerprintManager, which
        // getSystemService may return as null.
        return (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                && fingerprintManager != null && fingerprintManager.hasEnrolledFingerprints())
    }

    /**
     * Check if hardware supports biometrics and real time checks if device is available.
     *
     * @return true  If biometric hardware is ready to use.
     * @return false If biometric hardware is not present or is not available at the moment.
     */
    override fun isHardwareDetected(): Boolean {
        // Same order as isEnrolled: hardware is reported only when the feature is declared and the
        // manager exists.
        return (packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
                && fingerprintManager != null && fingerprintManager.isHardwareDetected)
    }
}
