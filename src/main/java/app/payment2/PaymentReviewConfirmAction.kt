/*
 * Fetches the handler stored under a fixed key and calls it with an empty array; a missing key
 * throws.
 */
package app.payment2

class PaymentReviewConfirmAction(
    private val handlerMap: Map<String, Any>
) : () -> Unit {

    override fun invoke() {
        @Suppress("UNCHECKED_CAST")
        val action = handlerMap["ptp_payment_review_confirm"]!! as (Array<out Any?>) -> Unit
        action.invoke(emptyArray<Any>())
    }
}
