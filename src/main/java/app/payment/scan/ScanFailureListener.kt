package app.payment.scan

import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment
import com.google.android.gms.tasks.OnFailureListener
import x.n0_2

class ScanFailureListener(
    val fragment: CreditCardScanFragment,
    val imageProxy: n0_2
) : OnFailureListener {
    /**
     * Clears all pending handler callbacks, including the scan timeout, and closes imageProxy.
     */
    override fun onFailure(exception: Exception) {
        fragment.showScanFailure()
        fragment.scanning = false
        fragment.handler?.removeCallbacksAndMessages(null)
        imageProxy.close()
    }
}
