/*
 * Forwards a clicked transaction, wrapped in a one-element array, to the handler stored under
 * "reward_transaction_detailed_clicked"; with no such handler, the click does nothing.
 */
package ca.renlerix.retail.loyalty.card_transactions

import ca.renlerix.retail.loyalty.transactions.core.model.Transaction

class TransactionClickDispatcher(private val clickHandlers: Map<String, (Array<Any>) -> Unit>) : (Transaction) -> Unit {
    override fun invoke(transaction: Transaction) {
        clickHandlers["reward_transaction_detailed_clicked"]?.invoke(arrayOf<Any>(transaction))
    }
}
