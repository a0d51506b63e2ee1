/*
 * Adapts a string result callback to app.injection.RequestCliCallback: failures pass through
 * unchanged, and success JSON is parsed into a RequestCliResponse for the listener.
 */
package app.inject

import android.net.ParseException
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.RequestCliResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import json.JsonParser

@Instrumented
class RequestCliCallback(val listener: app.injection.RequestCliCallback) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        // If parsing throws ParseException the listener gets it through onFailure; other exception
        // types are not caught.
        try {
            listener.onSuccess(JsonParser.fromJson(result, RequestCliResponse::class.java))
        } catch (e: ParseException) {
            listener.onFailure(e)
        }
    }
}
