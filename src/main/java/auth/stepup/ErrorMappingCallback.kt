/*
 * Adapts a raw ResultCallback to a string CompositeCallback. A SessionExpiredError failure is
 * rewritten as an ApiException carrying the same error code and description; any other failure is
 * passed on unchanged.
 */
package auth.stepup

import android.net.ParseException
import app.api.ApiException
import app.api.SessionExpiredError
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class ErrorMappingCallback(
    private val callback: CallbackFactory.CompositeCallback<String>,
    initiator: StepUpInitiator,
) : ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        if (throwable is SessionExpiredError) {
            callback.onFailure(ApiException(throwable.errorCode, throwable.errorDescription))
        } else {
            callback.onFailure(throwable)
        }
    }

    override fun onSuccess(data: Any?) {
        // The value must be a non-null String for the cast to succeed. A ParseException thrown by
        // the wrapped callback while it handles the value is sent to that same callback's
        // onFailure.
        try {
            callback.onSuccess(data as String)
        } catch (e: ParseException) {
            callback.onFailure(e)
        }
    }
}
