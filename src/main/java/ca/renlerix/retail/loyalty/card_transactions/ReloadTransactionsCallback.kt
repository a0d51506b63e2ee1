/*
 * Retry handler for the transaction list: it clears the error, shows loading, reposts the current
 * grouped transactions and reloads with the current retry count.
 */
package ca.renlerix.retail.loyalty.card_transactions

class ReloadTransactionsCallback(private val fragment: RewardsFragment) : Function1<Array<*>, Unit> {
    override fun invoke(p0: Array<*>) {
        fragment.viewModel.showError.postValue(false)
        fragment.viewModel.isLoading.postValue(true)
        fragment.viewModel.groupedTransactionsLiveData.postValue(
            fragment.viewModel.groupedTransactions!!
        )
        // At most three loads run, with counts 0, 1 and 2. The third also posts
        // reloadLimitReached. After that the count is 3, so later taps only repost the flags and
        // load nothing.
        if (fragment.viewModel.retryCount < 3) {
            fragment.viewModel.loadTransactions(fragment.viewModel.retryCount)

            if (fragment.viewModel.retryCount == 2) {
                fragment.viewModel.reloadLimitReached.postValue(true)
            }

            fragment.viewModel.retryCount++
        }
    }
}
