package app.payment.alert

import com.braze.managers.z_2
import functions.OneArgFunction

class PaymentAlertTask(private val callbacks:Any, private val element:Int) :  () -> Any?  {
    override operator fun invoke(): Any? {
    // Callbacks must be a Map when element is 0, otherwise a List.
    return when(element) {
        0 -> {
            ((callbacks as Map<*, *>)["payment_alert_already_paid"]!! as OneArgFunction).invoke()
            Unit
        }
        else -> z_2.a(callbacks as List<*>)
    }
    }

}
