/*
 * Passes string results and failures through unchanged to an EmployerStringCallback, bridging it
 * to the ResultCallback<String> interface without any conversion.
 */
package app.inject

import app.callbacks.ResultCallback
import app.injection.EmployerStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class StringDelegateCallback(val listener: EmployerStringCallback) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        listener.onSuccess(result)
    }
}
