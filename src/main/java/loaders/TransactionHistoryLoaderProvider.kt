package loaders

import app.estatement.view.LocaleHelper
import javax.inject.Provider
import transactionhistory.TransactionHistoryService
import transactions.TransactionHistoryFetcher
import transactions.TransactionHistoryLoader

/**
 * Builds the rewards transaction-history loader on every get, from the service and locale
 * settings that its providers give at that moment.
 */
class TransactionHistoryLoaderProvider(
    private val serviceProvider: Provider<TransactionHistoryService>,
    private val localeHelperProvider: Provider<LocaleHelper>
) : Provider<TransactionHistoryLoader> {

    override fun get(): TransactionHistoryLoader =
        TransactionHistoryFetcher(serviceProvider.get(), localeHelperProvider.get())
}
