/*
 * Adapts a string result callback to app.injection.RetrievePinCallback: failures are relayed
 * unchanged, and success text is parsed with JsonParser.fromJsonResponse into a
 * RetrievePinResponse.
 */
package app.inject

import android.net.ParseException
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RetrievePinResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import json.JsonParser

@Instrumented
class RetrievePinCallback(val listener: app.injection.RetrievePinCallback) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        // ParseException is caught and reported as a failure; other exceptions thrown while
        // parsing leave onSuccess.
        try {
            listener.onSuccess(JsonParser.fromJsonResponse(result, RetrievePinResponse::class.java))
        } catch (e: ParseException) {
            listener.onFailure(e)
        }
    }
}
