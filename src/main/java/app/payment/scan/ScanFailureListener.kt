/*
 * When text recognition fails, this shows the scan-failure state, stops scanning, cancels every
 * pending handler callback (including the timeout) and closes the frame.
 */
package app.payment.scan

import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import com.google.android.gms.tasks.OnFailureListener
import androidx.camera.core.ImageProxy

class ScanFailureListener(
    val fragment: CreditCardScanFragment,
    val imageProxy: ImageProxy
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        fragment.showScanFailure()
        fragment.scanning = false
        fragment.handler?.removeCallbacksAndMessages(null)
        imageProxy.close()
    }
}
