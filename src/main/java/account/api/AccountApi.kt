/*
 * Declares the account service's HTTP calls for Retrofit: risk-based and token sign-in,
 * one-time-code checks, sign-out, password invalidation, profile read and update, communication
 * preferences and account deletion. Paths are relative, so they resolve against the base URL of
 * the Retrofit instance that builds the interface. Every method returns an unstarted Call that
 * does nothing until it is executed or enqueued.
 */
package account.api

import account.dto.PreferencesDto
import account.dto.ProfileDto
import account.dto.ProfileUpdateDto
import account.dto.RememberMeToken
import account.dto.SignInTmxRbaRequest
import account.dto.ValidateOtpCodeRequest
import account.dto.ValidateOtpCodeResponse
import account.dto.SignInTmxRbaResponse
import ca.renlerix.retail.account.repository.core.networking.models.SignInResponse
import com.newrelic.agent.android.instrumentation.Instrumented
import responses.EmptyResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

@Instrumented
interface AccountApi {

    @POST("authorization/signin/rba-tmx")
    fun signInRba(@Header("X-TMX-Session-ID") tmxSessionId: String, @Body request: SignInTmxRbaRequest): Call<SignInTmxRbaResponse>

    @POST("authorization/signin/access/token")
    fun signInWithToken(@Header("Authorization") bearer: String, @Body request: RememberMeToken): Call<SignInResponse>

    @POST("authorization/signin/validate-otp-code")
    fun validateOtp(@Body request: ValidateOtpCodeRequest): Call<ValidateOtpCodeResponse>

    @GET("authorization/signout")
    fun signOut(): Call<EmptyResponse>

    @POST("authorization/invalidate/password-updated")
    fun invalidatePassword(@Body body: Map<String, String>): Call<EmptyResponse>

    @GET("profile/profile")
    fun fetchProfile(): Call<ProfileDto>

    @PUT("profile/profile")
    fun updateProfile(@Body profile: ProfileUpdateDto): Call<EmptyResponse>

    @POST("profile/preferences/communication")
    fun updatePreferences(@Body body: PreferencesDto?): Call<EmptyResponse>

    /**
     * Form-encoded, so the role is sent as a role form field rather than a JSON body; Call<Void>
     * means any response body is discarded.
     */
    @FormUrlEncoded
    @POST("registration/account/delete")
    fun deleteAccount(@Header("Authorization") bearer: String, @Field("role") name: String): Call<Void>
}
