package ca.renlerix.retail.loyalty.card_transactions

class ReloadTransactionsCallback(private val fragment: RewardsFragment) : Function1<Array<*>, Unit> {
    override fun invoke(p0: Array<*>) {
        (fragment.requireViewModel() as CardTransactionsViewModel).errorMessage.postValue("")
        (fragment.requireViewModel() as CardTransactionsViewModel).isReloading.postValue(true)
        (fragment.requireViewModel() as CardTransactionsViewModel).groupedTransactions.postValue(
            (fragment.requireViewModel() as CardTransactionsViewModel).cachedTransactions!!
        )
        // At most three loads, using counts 0, 1 and 2. The third also posts reloadLimitReached.
        // Later calls still clear the error and repost the cached list, which must be non-null,
        // but load nothing.
        if ((fragment.requireViewModel() as CardTransactionsViewModel).reloadCount < 3) {
            (fragment.requireViewModel() as CardTransactionsViewModel).loadTransactions((fragment.requireViewModel() as CardTransactionsViewModel).reloadCount)

            if ((fragment.requireViewModel() as CardTransactionsViewModel).reloadCount == 2) {
                (fragment.requireViewModel() as CardTransactionsViewModel).reloadLimitReached.postValue(true)
            }

            (fragment.requireViewModel() as CardTransactionsViewModel).reloadCount++
        }
    }
}
