/*
 * Adapts a string result callback to app.injection.JobDescriptionCallback: failures are relayed as
 * they are, and a success body is parsed as JSON into a JobDescriptionDto.
 */
package app.inject

import android.net.ParseException
import app.callbacks.ResultCallback
import ca.renlerix.bank.employment_info.repository.model.JobDescriptionDto
import com.newrelic.agent.android.instrumentation.Instrumented
import json.JsonParser

@Instrumented
class JobDescriptionCallback(val listener: app.injection.JobDescriptionCallback) :
        ResultCallback<String> {

    override fun onFailure(throwable: Throwable) {
        listener.onFailure(throwable)
    }

    override fun onSuccess(result: String) {
        // Only a ParseException is turned into a failure here; other parsing exceptions propagate
        // to the caller.
        try {
            listener.onSuccess(JsonParser.fromJson(result, JobDescriptionDto::class.java))
        } catch (e: ParseException) {
            listener.onFailure(e)
        }
    }
}
