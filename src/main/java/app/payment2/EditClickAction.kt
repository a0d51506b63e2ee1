/*
 * Runs the "interac_payment_review_edit_click" action with an empty argument array; checkNotNull
 * throws IllegalStateException if the key is missing.
 */
package app.payment2

class EditClickAction(
    val actions: Map<String, Any>
) : Function0<Unit> {

    override fun invoke() {
        val action = actions["interac_payment_review_edit_click"]
        checkNotNull(action)
        @Suppress("UNCHECKED_CAST")
        (action as (Array<Any>) -> Unit).invoke(arrayOf())
    }
}
