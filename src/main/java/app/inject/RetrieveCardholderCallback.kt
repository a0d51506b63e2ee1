/*
 * Adapts a string result callback to a CardholderCallback: failures are relayed unchanged, and
 * success text is parsed with JsonParser.fromJsonResponse into a RetrieveCardholderDto.
 */
package app.inject

import android.net.ParseException
import app.callbacks.ResultCallback
import app.injection.CardholderCallback
import ca.renlerix.bank.employment_info.repository.model.RetrieveCardholderDto
import com.newrelic.agent.android.instrumentation.Instrumented
import json.JsonParser

@Instrumented
class RetrieveCardholderCallback(val listener: CardholderCallback) : ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        // A ParseException becomes a failure for the listener, so the listener receives exactly
        // one call for that result; other exceptions propagate.
        try {
            listener.onSuccess(JsonParser.fromJsonResponse(result, RetrieveCardholderDto::class.java))
        } catch (e: ParseException) {
            listener.onFailure(e)
        }
    }
}
