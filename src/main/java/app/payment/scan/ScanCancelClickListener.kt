package app.payment.scan

import android.view.View
import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment

/** The scan screen's cancel: stops the scan timeout and goes back to the screen that opened it. */
class ScanCancelClickListener(val fragment: CreditCardScanFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.scanning = false
        fragment.handler?.removeCallbacksAndMessages(null)
        fragment.navController.navigateUp()
    }
}
