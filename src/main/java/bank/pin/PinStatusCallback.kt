/*
 * Posts retrieveFinished true when the request succeeds and false on any failure.
 */
package bank.pin

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PinStatusCallback(val viewModel: ChangePinViewModel) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        viewModel.retrieveFinished.postValue(false)
    }

    override fun onSuccess(result: Any?) {
        // A non-null result that is not a String makes this cast throw before the flag is posted.
        val response = result as String?
        viewModel.retrieveFinished.postValue(true)
    }
}
