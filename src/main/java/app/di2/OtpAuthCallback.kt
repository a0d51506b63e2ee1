/*
 * Turns a token result into an OTP validation call. On success it sends the token as a Bearer
 * header with the stored validation token and session id, and SignInCallback, wrapped around the
 * verify callback, handles the response. A failure is forwarded unchanged.
 */
package app.di2

import account.api.SignInCallback
import app.callbacks.ResultCallback
import app.core.otp.OtpVerifyCallback
import account.dto.ValidateOtpCodeRequest

class OtpAuthCallback(
    private val deps: OtpDependencies,
    private val validationToken: String,
    private val sessionId: String,
    private val callback: OtpVerifyCallback
) : ResultCallback<String> {

    override fun onSuccess(token: String) {
        val authToken = token as String
        deps.otpNetworkClient.api
            .validateOtp("Bearer $authToken", ValidateOtpCodeRequest(validationToken, sessionId))
            .enqueue(SignInCallback(callback))
    }

    override fun onFailure(throwable: Throwable) {
        callback.onFailure(throwable)
    }
}
