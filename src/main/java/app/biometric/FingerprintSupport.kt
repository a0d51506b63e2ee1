package app.biometric

import android.annotation.SuppressLint
import android.content.Context
import fingerprint.FingerprintHelper

/**
 * A simple class maintains the usable stuff for managing biometrics support
 */
@SuppressLint("RestrictedApi")
class FingerprintSupport(context: Context) : BiometricSupport {

    /**
     * The [FingerprintHelper] instance to abstracts the SDK.
     */
    val fingerprintHelper = FingerprintHelper(context)

    /**
     * @return true  If as least one fingerprint is enrolled.
     * @return false If no fingerprint is enrolled or biometric hardware is not present.
     */
    override fun isEnrolled(): Boolean {
        // A null manager means fingerprints are unavailable, so the check returns false instead of
        // throwing.
        FingerprintHelper.getFingerprintManagerOrNull(fingerprintHelper.context)?.let {
            return it.hasEnrolledFingerprints()
        }
        return false
    }

    /**
     * Check if hardware supports biometrics and real time checks if device is available.
     *
     * @return true  If biometric hardware is ready to use.
     * @return false If biometric hardware is not present or is not available at the moment.
     */
    override fun isHardwareDetected(): Boolean {
        // Same null handling as isEnrolled, so a missing manager reports no hardware.
        FingerprintHelper.getFingerprintManagerOrNull(fingerprintHelper.context)?.let {
            return it.isHardwareDetected
        }
        return false
    }
}
