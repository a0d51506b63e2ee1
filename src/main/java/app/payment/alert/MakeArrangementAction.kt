/*
 * Runs the callback-map function under a fixed key with empty arguments; throws when that key is
 * absent.
 */
package app.payment.alert

class MakeArrangementAction(private val callbacks:Map<String, Any>):  () -> Unit  {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() { (callbacks["payment_alert_make_arrangement"]!! as (Array<Any?>) -> Unit).invoke(emptyArray()) }
}
