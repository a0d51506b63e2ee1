/*
 * Returns a handler that looks up the edit callback and calls it with no arguments.
 */
package app.ui.payment

internal fun interacReviewEditAction(callbacks: Map<String, (Array<Any>) -> Unit>): () -> Unit = {
    val callback = callbacks["interac_payment_review_edit_click"]!!
    callback.invoke(emptyArray())
}
