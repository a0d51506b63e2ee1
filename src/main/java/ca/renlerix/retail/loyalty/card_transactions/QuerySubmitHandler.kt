/*
 * Passes each submitted search query to the view model's filterTransactions, just as a query
 * change does.
 */
package ca.renlerix.retail.loyalty.card_transactions

class QuerySubmitHandler(private val viewModel: CardTransactionsViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.filterTransactions(query)
    }
}
