package app.payment.scan

/** The scan failure dialog's second action: the dialog only closes. */
class ScanFailureDismissAction : () -> Unit {
    override fun invoke() {
    }
}
