package app.emailpreferences

import app.api.StepUpError
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class OptInUpdateCallback(private val viewModel:ManageEmailPreferencesViewModel) :
    ResultCallback<Any> {

    /**
     * Every failure sets enrolSuccessLiveData to false; StepUpError passes its own code, and any
     * other error reports code 0.
     */
    override fun onFailure(error: Throwable) {
        viewModel.enrolSuccessLiveData.postValue(false)
        if (error is StepUpError) {
            viewModel.errorCodeLiveData.postValue(error.errorCode)
            return
        }
        viewModel.errorCodeLiveData.postValue(0)
    }

    override fun onSuccess(data: Any) {
        data as String
        viewModel.enrolSuccessLiveData.postValue(true)
    }
}
