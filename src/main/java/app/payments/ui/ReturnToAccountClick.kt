package app.payments.ui


// Looks the action up again on every click.
class ReturnToAccountClick(
    val actions: Map<String, Function1<Array<Any?>, Unit>>,
) : Function0<Unit> {
    override operator fun invoke() {
        val action = actions["interac_payment_pending_click"]
        // Throws NullPointerException when the map lacks interac_payment_pending_click; the action
        // gets an empty argument array.
        action!!(arrayOf<Any?>())
    }
}
