/*
 * Ignores both success and failure of a string result, for calls whose outcome needs no handling.
 */
package app.ptp.payment

import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class NoOpCallback : ResultCallback<String> {
    override fun onFailure(error: Throwable) { }

    override fun onSuccess(data: String) { }
}
