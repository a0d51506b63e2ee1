package app.payment.scan

import androidx.activity.result.ActivityResultCallback
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment

/** The camera permission answer: granted starts the camera; refused shows the scan failure, whose button leads to entry by hand. */
class CameraPermissionLauncher(val fragment: CreditCardScanFragment) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted) {
            fragment.startCamera()
        } else {
            fragment.showScanFailure()
        }
    }
}
