package ca.renlerix.retail.loyalty.card_transactions

import java.util.LinkedHashMap

/**
 * the pull to refresh action to reload data
 */
class PullToRefreshAction(@JvmField val fragment: RewardsFragment) : (Array<Any?>) -> Unit {

    override fun invoke(args: Array<Any?>) {
        val viewModel = fragment.viewModel()
        viewModel.refreshingState.i(true)
        val refreshTask = viewModel.RefreshTask()
        viewModel.dispatcher.d(refreshTask)
        // pageIndex is set to 0 and transactions is given a new LinkedHashMap before
        // fetchTransactions(-1) is called.
        viewModel.pageIndex = 0
        viewModel.pagingState.i(false)
        viewModel.transactions.i(LinkedHashMap<Any?, Any?>())
        viewModel.fetchTransactions(-1)
    }
}
