/*
 * Turns the ThreatMetrix profiling completion notice into a ResultCallback outcome: the session ID
 * on success, an UnknownApiException otherwise.
 */
package app.di

import app.callbacks.ResultCallback

import com.lexisnexisrisk.threatmetrix.TMXEndNotifier
import com.lexisnexisrisk.threatmetrix.TMXProfilingHandle

class ThreatMetrixEndListener(private val callback: ResultCallback<String>) : TMXEndNotifier {
    override fun complete(result: TMXProfilingHandle.Result) {
        // The status is compared by its string form, ignoring case, so any status whose text is
        // not "Okay" goes to onFailure.
        if (result.status.toString().equals("Okay", ignoreCase = true)) {
            callback.onSuccess(result.sessionID)
        } else {
            callback.onFailure(
                UnknownApiException(
                    errorCode = result.status.toString(),
                    errorDescription = result.status.desc,
                ),
            )
        }
    }
}
