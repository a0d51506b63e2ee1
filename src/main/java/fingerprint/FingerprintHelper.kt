package fingerprint

import android.content.Context
import android.content.pm.PackageManager
import android.hardware.fingerprint.FingerprintManager
import android.os.CancellationSignal

/**
 * Thin access to the platform fingerprint service: the manager when the device has one, and an
 * authentication run that reports to a [FingerprintCallbackBase].
 */
@Suppress("DEPRECATION")
class FingerprintHelper(val context: Context) {

    fun authenticate(callback: FingerprintCallbackBase, cancellationSignal: CancellationSignal?) {
        val manager = getFingerprintManagerOrNull(context) ?: return
        manager.authenticate(null, cancellationSignal, 0, callback, null)
    }

    /** Receives the platform's results; each event does nothing unless overridden. */
    open class FingerprintCallbackBase : FingerprintManager.AuthenticationCallback()

    companion object {
        @JvmStatic
        fun getFingerprintManagerOrNull(context: Context): FingerprintManager? =
            if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
                context.getSystemService(FingerprintManager::class.java)
            } else {
                null
            }
    }
}
