/*
 * Extends NetworkCallback so that failed sign-in responses are parsed into a SignInError and
 * reported as a RegistrationRequiredError, while successful responses take NetworkCallback's usual
 * path.
 */
package account.api

import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import app.cds.CdsException
import app.gigya.RegistrationRequiredError
import account.dto.SignInError
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.AppLogger
import retrofit2.Call
import retrofit2.Response

@Instrumented
class SignInCallback<T>(
    callback: ResultCallback<T>?
) : NetworkCallback<T>(callback) {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (response.isSuccessful) {
            super.onResponse(call, response)
        } else {
            // Non-successful responses carry a sign-in error body.
            try {
                // A missing or malformed body, or a missing statusCode or errorCode hitting
                // requireNotNull below, throws and is handled by the catch.
                val errorBody = gson.fromJson(response.errorBody()?.string(), SignInError::class.java)
                AppLogger.e("RetrofitSignInCallback error: ${errorBody.errorMessage}, ${errorBody.errorDetails}")

                onFailure(
                    RegistrationRequiredError(
                        requireNotNull(errorBody.statusCode).toInt(),
                        requireNotNull(errorBody.errorCode).toInt(),
                        errorBody.regToken,
                        null,
                        errorBody.isSimplifiedSsoEnabled
                    )
                )
            } catch (ex: Throwable) {
                // An unparsable error body falls back to a generic failure.
                AppLogger.e("RetrofitSignInCallback, error parsing failure: $ex")
                // The fallback keeps only the HTTP status and reason phrase, for example 500 with
                // its message, and uses an empty string when the message is null.
                onFailure(CdsException(response.code(), response.message() ?: ""))
            }
        }
    }
}
