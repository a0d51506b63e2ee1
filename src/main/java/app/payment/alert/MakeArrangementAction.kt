package app.payment.alert

import functions.OneArgFunction

class MakeArrangementAction(private val callbacks:Map<String, Any>):  () -> Unit  {
    /**
     * Throws if the callback key is missing or isn't a OneArgFunction.
     */
    override operator fun invoke() { (callbacks["payment_alert_make_arrangement"]!! as OneArgFunction).invoke() }
}
