package ca.renlerix.retail.loyalty.card_transactions

/**
 * Click on the no-transactions button: runs the "reward_shop_now_clicked" callback, if the map
 * holds it, with no arguments.
 */
@Suppress("UNCHECKED_CAST")
class NoTransactionButtonClick(@JvmField val actions: Map<String, Any>) : () -> Unit {
    override fun invoke() {
        (actions["reward_shop_now_clicked"] as? (Array<Any?>) -> Unit)?.invoke(arrayOf())
    }
}
