/*
 * Requests transaction history for a date range through TransactionHistoryService. The request
 * body holds the two dates, fixed values and the language from LocaleHelper. The outcome goes to a
 * NetworkCallback that wraps the caller's composite callback.
 */
package transactions

import app.callbacks.CallbackFactory
import transactiondto.TransactionsResponse
import app.callbacks.NetworkCallback
import app.estatement.view.LocaleHelper
import ca.renlerix.retail.loyalty.transactions.networking.model.TransactionHistoryBodyDto
import com.newrelic.agent.android.instrumentation.Instrumented
import transactionhistory.TransactionHistoryService

@Instrumented
class TransactionHistoryFetcher(private val transactionHistoryService: TransactionHistoryService,
                                private val appSettings: LocaleHelper):
        TransactionHistoryLoader {

    override fun fetchTransactions(startDate: String, endDate: String,
                                   callbackFactory: CallbackFactory.CompositeCallback<TransactionsResponse>) {
        val backendCallback = NetworkCallback(callbackFactory)
        val language = appSettings.getLanguage()
        // The dates pass through unchanged, with the constants "150" and "1" between them and the
        // language.
        val body = TransactionHistoryBodyDto(startDate, endDate, "150", "1", language)
        // The call is enqueued, so the outcome arrives later through backendCallback.
        transactionHistoryService.fetchTransactionHistory(body).enqueue(backendCallback)
    }
}
