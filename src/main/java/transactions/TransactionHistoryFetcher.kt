package transactions

import app.callbacks.CallbackFactory
import app.callbacks.NetworkCallback
import app.estatement.view.LocaleHelper
import ca.renlerix.retail.loyalty.transactions.networking.model.TransactionHistoryBodyDto
import com.newrelic.agent.android.instrumentation.Instrumented
import transactionhistory.TransactionHistoryService

@Instrumented
class TransactionHistoryFetcher(private val transactionHistoryService: TransactionHistoryService,
                                private val appSettings: LocaleHelper):
        TransactionHistoryLoader {

    override fun fetchTransactions(accountId: String, cardNumber: String,
                                   callbackFactory: CallbackFactory.CompositeCallback) {
        val backendCallback = NetworkCallback(callbackFactory)
        // Read on every call rather than kept in a field, so the next fetch uses any changed
        // value.
        val universalId = appSettings.getUniversalID()
        val body = TransactionHistoryBodyDto(accountId, cardNumber, "150", "1", universalId)
        // enqueue runs the request asynchronously, and the outcome arrives through
        // backendCallback.
        transactionHistoryService.fetchTransactionHistory(body).enqueue(backendCallback)
    }
}
