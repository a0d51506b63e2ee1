package ca.renlerix.bank.dashboard.home

import android.annotation.SuppressLint
import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger

/**
 * A [ResultCallback] for handling the authorized transaction history of a card.
 *
 * When the card has no transactions or a payment below 0.01, the [BankPaymentInfo] is buffered and,
 * for a minimum payment due of at least 10, the payment promises of the card are fetched. Otherwise
 * the card counts as processed.
 */
@Instrumented
class TransactionsHistoryCallback(
    private val viewModel: BankDashBoardViewModel,
    private val bankPaymentInfo: BankPaymentInfo,
    private val cardReference: String
) : ResultCallback<BankTransactionsHistory> {

    override fun onSuccess(data: BankTransactionsHistory) {
        val response = data
        val transactions = response.transactions
        // Only a buffered payment goes on to the promise lookup
        var isBuffered = false
        // An empty history buffers the payment just like a qualifying payment does.
        if (transactions.size > 0) {
            for (transaction in transactions) {
                val type = transaction.type
                val amount = transaction.amount
                // Same rule as PaymentTransactionFilter: amounts 0.00 and 0.005 qualify, 0.01 and
                // -0.01 do not; break keeps the payment from being buffered twice.
                if (type.equals("PAYMENT", true) && amount.toDouble() < 0.01 && amount.toDouble() >= 0.00) {
                    viewModel.paymentBuffer.add(bankPaymentInfo)
                    isBuffered = true
                    break
                }
            }
        } else {
            viewModel.paymentBuffer.add(bankPaymentInfo)
            isBuffered = true
        }

        if (isBuffered) {
            // A buffered payment must carry a minimum payment due, or this throws.
            val paymentDue = bankPaymentInfo.minPaymentDueAmt!!
            // Example: 9.99 due falls through and is counted here; 10.00 triggers the promise
            // lookup.
            if (paymentDue.toDouble() >= 10.00) {
                val cardRef = cardReference
                viewModel.brilaNixClient.retrievePaymentPromises(
                    cardRef,
                    PromiseResultCallback(viewModel, bankPaymentInfo)
                )
                // Returning leaves the counting to PromiseResultCallback, so the card is counted
                // only once.
                return
            }
        }

        // Once every primary card is counted, the counter goes back to 0 before resetPaymentState.
        viewModel.offersCount++
        if (viewModel.offersCount == viewModel.getPrimaryCards().size) {
            viewModel.offersCount = 0
            viewModel.resetPaymentState()
        }
    }

    @SuppressLint("TimberExceptionLogging")
    override fun onFailure(throwable: Throwable) {
        // A failure does not increment offersCount.
        viewModel.refreshEvent.value = true
        viewModel.isProcessing.value = false
        viewModel.showSpinner.value = true
        AppLogger.e(throwable, throwable.message)
    }
}
