package transactions

import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface TransactionHistoryLoader {
    /**
     * Results reach the caller only through the given callbacks; nothing is returned.
     */
    fun fetchTransactions(accountId: String, cardNumber: String,
                          callbacks: CallbackFactory.CompositeCallback)
}
