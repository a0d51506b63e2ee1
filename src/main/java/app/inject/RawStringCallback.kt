/*
 * Relays results and failures unchanged to a SessionStringCallback; because it implements
 * ResultCallback<String?>, a null success value is forwarded as null.
 */
package app.inject

import app.callbacks.ResultCallback
import app.injection.SessionStringCallback
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RawStringCallback(val listener: SessionStringCallback) : ResultCallback<String?> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String?) {
        listener.onSuccess(result)
    }


}
