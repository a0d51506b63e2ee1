/*
 * Handles a failed TMX profiling request. It records the error, posts an exception event and
 * restarts profiling until the retry count passes 3. After that it sets a fallback session id and
 * signals sessionReady.
 */
package signin

import analytics.events2.ExceptionEvent
import app.di.UnknownApiException
import app.dranevex.MapUtil
import logging.AppLogger
import java.security.SecureRandom

class TmxSessionRetry(private val viewModel: SignInViewModel, private val error: Throwable) : SignInViewModel.ThrowingRunnable {

    override fun run() {
        viewModel.tmxError = error
        AppLogger.e(error, "TMX session ID failed: %s", error.message)
        // An error that is not an UnknownApiException throws here, before the retry count changes.
        val unknownError = error as UnknownApiException
        val map = MapUtil.createMap("Endpoint name", "TmxDoProfileRequest", "Status Code", "-1")
        map["Error Code"] = unknownError.errorCode
        map["message"] = unknownError.errorDescription
        map["tmxSessionId"] = viewModel.tmxSessionId
        viewModel.analyticsEventBus.post(ExceptionEvent(unknownError, map))

        viewModel.tmxRetryCount++
        if (viewModel.tmxRetryCount <= 3) {
            viewModel.startTmxProfiling()
        } else {
            // Out of retries: fall back to a random session id and release the waiters
            viewModel.tmxSessionId = SecureRandom().longs(0, 1000000000000001L).findFirst().orElse(1000000000000000L).toString()
            viewModel.sessionReady.signal()
        }
    }

}
