package app.payment.alert


class PaymentAlertTask(private val callbacks:Any, private val element:Int) :  () -> Any?  {
    override operator fun invoke(): Any? {
    // Callbacks must be a Map when element is 0, otherwise a List.
    return when(element) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            ((callbacks as Map<*, *>)["payment_alert_already_paid"]!! as (Array<Any?>) -> Unit).invoke(emptyArray())
            Unit
        }
        // Nothing builds an element other than 0 (its obfuscated Braze call stood here).
        else -> Unit
    }
    }

}
