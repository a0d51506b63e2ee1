/*
 * Marks the CT Money tutorial complete through the view model's rewardContract.
 */
package ca.renlerix.retail.loyalty.card_transactions

suspend fun markTutorialComplete(viewModel: CardTransactionsViewModel) {
    viewModel.rewardContract.markCTMoneyTutorialComplete()
}
