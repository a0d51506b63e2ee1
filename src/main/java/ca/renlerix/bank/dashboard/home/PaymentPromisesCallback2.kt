/*
 * Handles the payment-promises reply for one payment. On success it publishes the reply, files it
 * in a view-model buffer and resumes payment processing. On failure it posts refresh, spinner and
 * banner flags instead.
 */
package ca.renlerix.bank.dashboard.home

import app.callbacks.ResultCallback
import ca.renlerix.bank.brilanix.networking.model.PaymentPromisesDto
import ca.renlerix.retail.bank.network.core.model.BankPaymentInfo

class PaymentPromisesCallback2(
    private val viewModel: BankDashBoardViewModel,
    private val paymentInfo: BankPaymentInfo
) : ResultCallback<PaymentPromisesDto> {

    override fun onSuccess(result: PaymentPromisesDto) {
        val paymentPromises = result
        viewModel.promiseDto.setValue(paymentPromises)

        // With no promise entries the payment goes into matchedBuffer; otherwise the whole reply
        // goes into promiseBuffer.
        if (paymentPromises.promiseInfo.isEmpty()) {
            viewModel.matchedBuffer.add(paymentInfo)
        } else {
            viewModel.promiseBuffer.add(paymentPromises)
        }
        // Resumes processing after buffering, so the next step sees this payment.
        viewModel.processPayments(false)
    }

    override fun onFailure(error: Throwable) {
        viewModel.refreshEvent.postValue(true)
        viewModel.isProcessing.setValue(false)
        viewModel.showSpinner.postValue(true)
        viewModel.showBanner.postValue(true)
    }
}
