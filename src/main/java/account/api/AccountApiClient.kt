/*
 * Turns AccountApi calls into asynchronous requests by enqueueing each Call and routing its
 * outcome to a callback. Most methods wrap the caller's ResultCallback in NetworkCallback.
 * signInRba uses SignInCallback so that failed sign-ins become typed errors, validateOtp reads the
 * response itself, and signInWithToken and invalidatePassword take an already built
 * NetworkCallback. Methods return at once, and results arrive later through the callback.
 */
package account.api

import account.auth.AccountRepository
import account.dto.PreferencesDto
import account.dto.ProfileDto
import account.dto.RememberMeToken
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import account.dto.SignInTmxRbaRequest
import account.dto.ValidateOtpCodeRequest
import account.dto.ValidateOtpCodeResponse
import app.callbacks.NetworkCallback
import app.callbacks.ResultCallback
import com.newrelic.agent.android.instrumentation.Instrumented
import responses.EmptyResponse

/**
 * A client for accessing the individual Account HTTP APIs.
 */
@Instrumented
class AccountApiClient(@JvmField val api: AccountApi) {

    fun fetchProfile(callback: ResultCallback<ProfileDto>) {
        api.fetchProfile().enqueue(NetworkCallback(callback))
    }

    fun updatePreferences(preferences: PreferencesDto?, callback: ResultCallback<EmptyResponse>?) {
        api.updatePreferences(preferences).enqueue(NetworkCallback(callback))
    }

    /**
     * Null credentials and a null rbaId become empty strings so the request can always be built,
     * and trustDevice is sent as the remember flag.
     */
    fun signInRba(sessionId: String, encryptedUsername: String?, encryptedPassword: String?, rbaId: String?, trustDevice: Boolean, callback: AccountRepository.TmxRbaSignInCallback?) {
        api.signInRba(
            tmxSessionId = sessionId,
            request = SignInTmxRbaRequest(encryptedUsername.orEmpty(), encryptedPassword.orEmpty(), rbaId.orEmpty(), remember = trustDevice)
        ).enqueue(
            SignInCallback(callback)
        )
    }

    fun signInWithToken(bearer: String, request: RememberMeToken, callback: NetworkCallback<SignInResponse>) {
        api.signInWithToken(bearer, request).enqueue(callback)
    }

    /**
     * Checks a one-time code; success hands on the sign-in token, a refusal fails with the
     * service's X-ErrorCode.
     */
    fun validateOtp(request: ValidateOtpCodeRequest, callback: ResultCallback<String>) {
        api.validateOtp(request).enqueue(object : retrofit2.Callback<ValidateOtpCodeResponse> {
            override fun onResponse(call: retrofit2.Call<ValidateOtpCodeResponse>, response: retrofit2.Response<ValidateOtpCodeResponse>) {
                val token = response.body()?.token
                // Success needs both a 2xx status and a token. A 2xx without a token, or any error
                // status, fails with the X-ErrorCode header, or with the status code such as "403"
                // when that header is absent.
                if (response.isSuccessful && token != null) callback.onSuccess(token)
                else callback.onFailure(Exception(response.headers()["X-ErrorCode"] ?: response.code().toString()))
            }

            // Transport failures, such as having no connection, pass their Throwable through
            // unchanged.
            override fun onFailure(call: retrofit2.Call<ValidateOtpCodeResponse>, t: Throwable) = callback.onFailure(t)
        })
    }

    fun invalidatePassword(body: Map<String, String>, callback: NetworkCallback<EmptyResponse>) {
        api.invalidatePassword(body).enqueue(callback)
    }
}
