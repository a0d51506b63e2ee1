/*
 * Maps the enrolment call's outcome onto EnrolViewModel: success sets statementEnrolled true, an
 * ApiException with code 885 or 855 raises errorEvent, and any other failure sets
 * statementEnrolled false.
 */
package app.estatement

import app.api.ApiException
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EnrolStatusCallback(private val viewModel: EnrolViewModel) : ResultCallback<Any?> {
    override fun onSuccess(result: Any?) {
        val token = result as String?
        viewModel.statementEnrolled.postValue(true)
    }

    override fun onFailure(e: Throwable) {
        if (e is ApiException) {
            val ex = e
            // For example, code 885 posts errorEvent and leaves statementEnrolled unchanged, while
            // code 500 posts false.
            if (ex.errorCode == 885 || ex.errorCode == 855) {
                viewModel.errorEvent.postValue(true)
            } else {
                viewModel.statementEnrolled.postValue(false)
            }
        } else {
            viewModel.statementEnrolled.postValue(false)
        }
    }
}
