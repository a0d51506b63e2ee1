/*
 * Passes each changed search query to the view model's filterTransactions, which trims and filters
 * it.
 */
package ca.renlerix.retail.loyalty.card_transactions

class QueryChangeHandler(private val viewModel: CardTransactionsViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.filterTransactions(query)
    }
}
