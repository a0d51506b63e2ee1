package ca.renlerix.bank.dashboard.home

import app.callbacks.ResultCallback
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * A [ResultCallback] for handling the result of a promise-to-pay payment promises operation.
 *
 * A payment without promises is buffered as such, otherwise the received [PaymentPromisesDto] is
 * buffered. Once every primary card has been processed, the counter is reset and the payment state
 * is processed by the view model.
 */
@Instrumented
class PromiseResultCallback(
    private val viewModel: BankDashBoardViewModel,
    private val payment: BankPaymentInfo
) : ResultCallback<PaymentPromisesDto> {

    override fun onSuccess(data: PaymentPromisesDto) {
        val dto = data
        // With no promises the payment itself is buffered; otherwise only the DTO is kept.
        if (dto.promiseInfo.size == 0) {
            viewModel.matchedBuffer.add(payment)
        } else {
            viewModel.promiseBuffer.add(dto)
        }
        // offersCount is shared with TransactionsHistoryCallback; each primary card must add
        // exactly one for resetPaymentState to run, and the reset readies the next round.
        viewModel.offersCount++
        if (viewModel.offersCount == viewModel.getPrimaryCards().size) {
            viewModel.offersCount = 0
            viewModel.resetPaymentState()
        }
    }

    /**
     * A failure never increments offersCount.
     */
    override fun onFailure(throwable: Throwable) {
        viewModel.refreshEvent.value = true
        viewModel.isProcessing.value = false
        viewModel.showSpinner.value = true
        viewModel.showBanner.value = true
    }
}
