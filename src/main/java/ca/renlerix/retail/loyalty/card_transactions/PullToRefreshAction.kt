package ca.renlerix.retail.loyalty.card_transactions

import java.util.LinkedHashMap

/**
 * the pull to refresh action to reload data
 */
class PullToRefreshAction(@JvmField val fragment: RewardsFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        val viewModel = fragment.viewModel
        viewModel.isRefreshing.value = true
        // The view-more count is set to 0 and the grouped transactions are given a new LinkedHashMap
        // before loadTransactions(-1) is called.
        viewModel.retryCount = 0
        viewModel.reloadLimitReached.value = false
        viewModel.groupedTransactionsLiveData.value = LinkedHashMap()
        viewModel.loadTransactions(-1)
    }
}
