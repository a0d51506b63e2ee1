/*
 * Hands a raw ResultCallback's results straight to a string CompositeCallback. It casts the
 * success value to String and forwards failures as they are.
 */
package auth.stepup

import android.net.ParseException
import app.callbacks.CallbackFactory
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class PassThroughCallback(private val callback: CallbackFactory.CompositeCallback<String>) :
    ResultCallback<Any?> {
    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }

    override fun onSuccess(data: Any?) {
        try {
            // The value must be a non-null String. A ParseException thrown while the wrapped
            // callback handles it becomes a failure call.
            callback.onSuccess(data as String)
        } catch (e: ParseException) {
            callback.onFailure(e)
        }
    }
}
