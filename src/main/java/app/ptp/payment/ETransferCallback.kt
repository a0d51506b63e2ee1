/*
 * Handles the result of an e-transfer info request by updating the review view model. Success
 * stores the info, and every outcome clears the loading flag.
 */
package app.ptp.payment

import app.api.ApiError
import app.callbacks.ResultCallback
import app.cardactivation.CardActivationErrorHandler
import app.api.ApiException
import ca.renlerix.retail.bank.selnomex.networking.model.ETransferInfo
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ETransferCallback(private val viewModel: PtpReviewViewModel) :
    ResultCallback<ETransferInfo> {
    override fun onFailure(error: Throwable) {
        viewModel.loadingState.value = false
        when (error) {
            is ApiException -> {
                // Only codes 885 and 855 set submitting; other API exception codes change nothing
                // beyond the loading flag.
                when (error.errorCode) {
                    885, 855 -> viewModel.submitting.value = true
                }
            }
            is ApiError -> {
                CardActivationErrorHandler.postErrorCode(error, viewModel.errorCode)
                viewModel.dialogVisible.value = false
            }
            else -> {
                // Errors of any other kind show the dialog, while ApiError hides it after posting
                // its code.
                viewModel.dialogVisible.value = true
            }
        }
    }

    override fun onSuccess(data: ETransferInfo) {
        viewModel.transferInfo.value = data
        viewModel.loadingState.value = false
    }
}
