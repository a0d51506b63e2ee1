/*
 * Callback contract: show one BankCardTransactionInfo, or clear whatever selection the implementer
 * holds.
 */
package app.callback

import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankCardTransactionInfo
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
interface BankCardTransactionHandler {
    fun showTransaction(transactionInfo: BankCardTransactionInfo)
    fun clearSelection()
}
