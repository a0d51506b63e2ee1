package auth.stepup

import app.auth.callbacks.ApiClient2
import app.auth.callbacks.CtfsErrorCodeMapCallback
import app.callbacks.CallbackFactory
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class StepUpInitiator(private val bankMASClientRepository: ApiClient2) {

    fun initiateStepUp(callback: CallbackFactory.CompositeCallback) {
        val iv = JSONObject()
        val fc = ErrorMappingCallback(callback, this)
        // This sends an empty JSON body and passes the same ErrorMappingCallback as both callback
        // arguments.
        bankMASClientRepository.sdk.post(
            "/mobile/initiateL2Stepup",
            iv,
            CtfsErrorCodeMapCallback(fc, fc)
        )
    }
}
