/*
 * Starts the step-up request by posting an empty JSON object to the /mobile/initiateL2Stepup path
 * through the client's sdk. The outcome reaches the caller through ErrorMappingCallback.
 */
package auth.stepup

import app.auth.callbacks.ApiClient2
import app.auth.callbacks.CtfsErrorCodeMapCallback
import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class StepUpInitiator(@JvmField val apiClient: ApiClient2) {

    fun initiateStepUp(callback: CallbackFactory.CompositeCallback<String>) {
        val iv = JSONObject()
        val fc = ErrorMappingCallback(callback, this)
        apiClient.sdk.post(
            "/mobile/initiateL2Stepup",
            iv,
            CtfsErrorCodeMapCallback(fc, fc)
        )
    }
}
