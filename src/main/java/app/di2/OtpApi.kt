/*
 * Declares one Retrofit POST that validates an OTP code, taking the Authorization header value
 * from the caller and returning an unexecuted Call.
 */
package app.di2

import account.dto.ValidateOtpCodeRequest
import account.dto.ValidateOtpCodeResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface OtpApi {
    @POST("authorization/signin/validate-otp-code")
    fun validateOtp(
        @Header("Authorization") token: String,
        @Body body: ValidateOtpCodeRequest
    ): Call<ValidateOtpCodeResponse>
}
