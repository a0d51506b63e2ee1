/*
 * Returns a handler that looks up the review-click callback and calls it with no arguments.
 */
package app.ui.payment

internal fun interacReviewClickAction(callbacks: Map<String, (Array<Any>) -> Unit>): () -> Unit = {
    val callback = callbacks["interac_payment_review_click"]!!
    callback.invoke(emptyArray())
}
