/*
 * Adapts a string result callback to app.injection.SupplementalDataCallback: success text is
 * parsed with JsonParser.fromJsonResponse into a SupplementalDataDto, and failures are forwarded
 * after a SessionExpiredError is rewrapped.
 */
package app.inject

import android.net.ParseException
import app.api.SessionExpiredError
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.SupplementalDataDto
import com.newrelic.agent.android.instrumentation.Instrumented
import app.api.ApiException
import json.JsonParser

@Instrumented
class SupplementalDataCallback(val listener: app.injection.SupplementalDataCallback, val mapper: app.inject.BankMasClientHolder) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        // The listener receives an ApiException built from the SessionExpiredError's errorCode and
        // errorDescription in its place; every other throwable is delivered unchanged.
        if (throwable is SessionExpiredError) {
            val apiException = ApiException(throwable.errorCode, throwable.errorDescription)
            listener.onFailure(apiException)
        }else {
            listener.onFailure(throwable)
        }
    }

    override fun onSuccess(result: String) {
        try {
            listener.onSuccess(JsonParser.fromJsonResponse(result, SupplementalDataDto::class.java))
        } catch (e: ParseException) {
            listener.onFailure(e)
        }
    }
}
