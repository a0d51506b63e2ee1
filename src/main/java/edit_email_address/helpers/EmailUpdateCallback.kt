/*
 * Final step of email submission, run after SubmitEmailCallback has the token: success stores the
 * submitted email in emailValue, and failure posts false to emailUpdateResult.
 */
package edit_email_address.helpers

import com.newrelic.agent.android.instrumentation.Instrumented
import app.callbacks.ResultCallback

@Instrumented
class EmailUpdateCallback(private val viewModel: EditEmailViewModel, private val email: String) :
    ResultCallback<String> {

    override fun onSuccess(result: String?) =
        run {
            viewModel.emailValue.value = email
        }

    override fun onFailure(e: Throwable) {
        viewModel.emailUpdateResult.value = false
    }


}
