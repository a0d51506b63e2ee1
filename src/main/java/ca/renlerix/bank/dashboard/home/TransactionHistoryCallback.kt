/*
 * Uses one payment's transaction history to decide whether to request payment promises for it. An
 * eligible payment is added to paymentBuffer and its promises are fetched with requestKey through
 * PaymentPromisesCallback2. Otherwise processing resumes directly.
 */
package ca.renlerix.bank.dashboard.home

import android.annotation.SuppressLint
import app.callbacks.ResultCallback
import logging.AppLogger
import ca.renlerix.retail.bank.card.transactions.networking.transactions.model.BankTransactionsHistory
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

class TransactionHistoryCallback(
    private val viewModel: BankDashBoardViewModel,
    private val paymentInfo: BankPaymentInfo,
    private val requestKey: String
) : ResultCallback<BankTransactionsHistory> {

    @SuppressLint("TimberExceptionLogging")
    override fun onFailure(error: Throwable) {
        viewModel.refreshEvent.postValue(true)
        viewModel.isProcessing.setValue(false)
        viewModel.showSpinner.postValue(true)
        AppLogger.e(error, error.message)
    }

    override fun onSuccess(result: BankTransactionsHistory) {
        val transactionHistory = result

        // An empty history counts as eligible. Otherwise the payment is eligible only if some
        // transaction passes PaymentTransactionFilter; for example, three transactions with one
        // match give true.
        val isEligible = if (transactionHistory.transactions.isNotEmpty()) {
            transactionHistory.transactions.any(PaymentTransactionFilter())
                .also {
                    if (it) viewModel.paymentBuffer.add(paymentInfo)
                }
        } else {
            true.also { viewModel.paymentBuffer.add(paymentInfo) }
        }

        if (isEligible) {
            viewModel.brilaNixClient.retrievePaymentPromises(
                requestKey,
                PaymentPromisesCallback2(
                    viewModel,
                    paymentInfo
                )
            )
        } else {
            // A payment with history but no matching transaction is not buffered.
            viewModel.processPayments(false)
        }
    }
}
