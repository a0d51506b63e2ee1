/*
 * Adapts a string result callback to the typed app.injection.EligibleCliCallback listener:
 * failures pass straight through, and successful JSON text is parsed into an EligibleCliResponse
 * before delivery.
 */
package app.inject

import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.EligibleCliResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import android.net.ParseException
import json.JsonParser

@Instrumented
class EligibleCliCallback(val listener: app.injection.EligibleCliCallback) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        // A ParseException from parsing goes to onFailure; any other exception escapes onSuccess.
        try {
            listener.onSuccess(JsonParser.fromJson(result, EligibleCliResponse::class.java))
        } catch (e: ParseException) {
            listener.onFailure(e)
        }
    }
}
