/*
 * Reports the e-statement request outcome by posting true to the view model's success or failure
 * flag; postValue lets this run on any thread.
 */
package norteto.confirmemail

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StatusCallback(val viewModel: ConfirmEmailViewModel) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        viewModel.successLiveData.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.failureLiveData.postValue(true)
    }
}
