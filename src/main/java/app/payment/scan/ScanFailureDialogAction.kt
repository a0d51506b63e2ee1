package app.payment.scan

import ca.renlerix.bank.createdigitalprofile.scan_creditcard.CreditCardScanFragment

/** The scan failure dialog's button: the card details are entered by hand instead (no card number passed on). */
class ScanFailureDialogAction(val fragment: CreditCardScanFragment) : () -> Unit {
    override fun invoke() {
        fragment.navController.navigate(AddCardInfoDirections(""))
    }
}
