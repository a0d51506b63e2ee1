/*
 * Contract for requesting transactions between two date strings. Results go to a composite
 * callback instead of being returned.
 */
package transactions

import app.callbacks.CallbackFactory
import transactiondto.TransactionsResponse
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface TransactionHistoryLoader {
    fun fetchTransactions(startDate: String, endDate: String,
                          callbacks: CallbackFactory.CompositeCallback<TransactionsResponse>)
}
