/*
 * Models the sign-in response body parsed through Gson, carrying call and status metadata, error
 * fields with a regToken, account state flags, and nested SessionInfo2 data.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Every field is nullable and defaults to null, so one instance can hold either the error fields
 * or the account and session fields; time and registered stay raw strings, unparsed.
 */
@Instrumented
data class SignInTmxRbaResponse(
    @SerializedName("callId")
    val callId: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    @SerializedName("errorCode")
    val errorCode: Int? = null,

    @SerializedName("errorDetails")
    val errorDetails: String? = null,

    @SerializedName("errorMessage")
    val errorMessage: String? = null,

    @SerializedName("regToken")
    val regToken: String? = null,

    @SerializedName("apiVersion")
    val apiVersion: Int? = null,

    @SerializedName("time")
    val time: String? = null,

    @SerializedName("UID")
    val uID: String? = null,

    @SerializedName("isActive")
    val isActive: Boolean? = null,

    @SerializedName("isVerified")
    val isVerified: Boolean? = null,

    @SerializedName("registered")
    val registered: String? = null,

    @SerializedName("newUser")
    val newUser: Boolean? = null,

    @SerializedName("sessionInfo")
    val sessionInfo: SessionInfo2? = null,

    @SerializedName("isSimplifiedSsoEnabled")
    val isSimplifiedSsoEnabled: Boolean? = null,

    @SerializedName("rbaEnabled")
    val rbaEnabled: Boolean? = null
)
