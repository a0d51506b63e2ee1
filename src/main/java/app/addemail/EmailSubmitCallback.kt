/*
 * Maps the email save result onto view-model flags: success posts true to emailUpdated and failure
 * posts true to emailUpdateFailed. Using postValue allows calls from any thread.
 */
package app.addemail

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EmailSubmitCallback(private val viewModel: EmailViewModel) : ResultCallback<String> {

    override fun onSuccess(data: String) {
        viewModel.emailUpdated.postValue(true)
    }

    override fun onFailure(throwable: Throwable) {
        viewModel.emailUpdateFailed.postValue(true)
    }
}
