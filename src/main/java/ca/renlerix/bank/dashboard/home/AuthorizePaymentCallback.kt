package ca.renlerix.bank.dashboard.home

import app.callbacks.ResultCallback
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented
import app.api.ApiException

/**
 * A [ResultCallback] for handling the result of a payment authorization operation.
 *
 * This callback receives the authorized [BankPaymentInfo] and proceeds to fetch the authorized
 * transaction history for the given card reference.
 */
@Instrumented
class AuthorizePaymentCallback(
    private val viewModel: BankDashBoardViewModel,
    private val cardRef: String
) : ResultCallback<BankPaymentInfo> {

    override fun onSuccess(data: BankPaymentInfo) {
        val payment = data
        // Only the card's authorized transactions are requested; the payment travels on so the
        // next callback can buffer it.
        viewModel.bankTransactionRepository.retrieveTransactionsByCategory(
            cardRef,
            "AUTHORIZED",
            TransactionsHistoryCallback(viewModel, payment, cardRef)
        )
    }

    override fun onFailure(throwable: Throwable) {
        val authorizeFailVal = viewModel.loadFailed
        viewModel.refreshEvent.value = true
        // isProcessing is posted rather than set directly like the other flags.
        viewModel.isProcessing.postValue(false)
        viewModel.showSpinner.value = true

        if (throwable is ApiException) {
            when (throwable.errorCode) {
                // Codes 885 and 855 raise the companion errorEvent instead of authorizeFailure;
                // any other failure, including non-API exceptions, sets authorizeFailure.
                885, 855 -> BankDashBoardViewModel.errorEvent.value = true
                else -> authorizeFailVal.value = true
            }
        } else {
            authorizeFailVal.value = true
        }
    }
}
