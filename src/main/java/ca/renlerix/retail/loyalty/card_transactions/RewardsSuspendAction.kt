/*
 * Loads transactions from a coroutine, passing -1 as the retry count argument.
 */
package ca.renlerix.retail.loyalty.card_transactions

class RewardsSuspendAction(private val fragment: RewardsFragment) {
    suspend fun run() {
        fragment.viewModel.loadTransactions(-1)
    }
}
