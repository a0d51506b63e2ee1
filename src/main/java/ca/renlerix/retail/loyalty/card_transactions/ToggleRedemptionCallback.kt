/*
 * Feeds the result of switching redemption on or off back into the view model. Both paths first
 * clear isLoading. A failure is routed by exception type. A success records the requested state in
 * messageLiveData, filterState and the progress visibility.
 */
package ca.renlerix.retail.loyalty.card_transactions

import app.gigya.PartialAuthException
import app.gigya.UnauthorizedError
import ca.renlerix.retail.common.data.networking.model.OtpVerificationCancelledException
import app.callbacks.ResultCallback
import filter.FilterState as RedemptionState

class ToggleRedemptionCallback(
    private val viewModel: CardTransactionsViewModel,
    private val redemptionEnabled: Boolean
) : ResultCallback<Unit> {

    override fun onFailure(throwable: Throwable) {
        viewModel.isLoading.value = false
        // OTP cancellation is dropped silently, partial auth sets hasNoTransactions, and
        // unauthorized raises errorEvent. Any other throwable goes to onGenericFailure.
        when (throwable) {
            is OtpVerificationCancelledException -> Unit //no op
            is PartialAuthException -> {
                viewModel.hasNoTransactions.value = true
            }
            is UnauthorizedError -> {
                viewModel.errorEvent.value = true
            }
            else -> {
                viewModel.onGenericFailure()
            }
        }
    }

    override fun onSuccess(data: Unit) {
        viewModel.isLoading.value = false
        viewModel.messageLiveData.value = redemptionEnabled

        // The outcome comes from the flag given at construction, not from data. For example, true
        // sets REDEMPTION_ON and shows progress, while false sets REDEMPTION_OFF and hides it.
        if (redemptionEnabled) {
            viewModel.filterState.value = RedemptionState.REDEMPTION_ON
            viewModel.rewardContract.setProgressVisible(true)
        } else {
            viewModel.filterState.value = RedemptionState.REDEMPTION_OFF
            viewModel.rewardContract.setProgressVisible(false)
        }
    }

}
