package app.payment.alert

/** The missed-payment alert's back arrow (BackButtonContent, element 0): runs payment_alert_back_action. */
class PaymentAlertAction(private val callbacks: Any, private val element: Int) : () -> Unit {
    override fun invoke() {
        if (element == 0) {
            @Suppress("UNCHECKED_CAST")
            (callbacks as Map<String, (Array<Any?>) -> Unit>)["payment_alert_back_action"]?.invoke(emptyArray())
        }
    }
}
