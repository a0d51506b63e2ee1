/*
 * Turns a request's outcome into RenteDorViewModel state. Success raises
 * supplementalDataRequiredLiveData and failure is routed by error type; both paths clear
 * loadingLiveData.
 */
package app.bank.navigation

import app.api.StepUpError
import app.callbacks.ResultCallback
import app.api.ApiException
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorCodeCallback constructor(val viewModel: RenteDorViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        viewModel.supplementalDataRequiredLiveData.postValue(true)
        viewModel.loadingLiveData.postValue(false)
    }

    override fun onFailure(throwable: Throwable) {
        val errorCodeLiveData = viewModel.errorCodeLiveData
        viewModel.loadingLiveData.postValue(false)
        // ApiException codes 885 and 855 request step-up, and any other ApiException code posts
        // nothing more. StepUpError forwards its own code, and any other throwable posts 0.
        when (throwable) {
            is ApiException -> {
                when (throwable.errorCode) {
                    885, 855 -> viewModel.stepUpRequiredEvent.postValue(true)
                }
            }
            is StepUpError -> errorCodeLiveData.postValue(throwable.errorCode)
            else -> errorCodeLiveData.postValue(0)
        }
    }
}
