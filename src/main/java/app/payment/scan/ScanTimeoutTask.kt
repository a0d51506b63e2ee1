package app.payment.scan

import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment

/** Posted when the scan starts (kind 0): if no card number was read in time, the scan stops and the failure shows. */
class ScanTimeoutTask(val fragment: CreditCardScanFragment, val kind: Int) : Runnable {
    override fun run() {
        if (fragment.scanning) {
            fragment.scanning = false
            fragment.showScanFailure()
        }
    }
}
