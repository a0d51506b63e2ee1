/*
 * Returns a handler that looks up the back callback and calls it with no arguments.
 */
package app.ui.payment

internal fun makePaymentBackAction(callbacks: Map<String, (Array<Any>) -> Unit>): () -> Unit = {
    val callback = callbacks["make_payment_back_action"]!!
    callback.invoke(emptyArray())
}
