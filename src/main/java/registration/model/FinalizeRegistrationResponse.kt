package registration.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Data class object representing the response of the finalize registration API
 */
@Instrumented
data class FinalizeRegistrationResponse(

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

    @SerializedName(value = "UID")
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
    val sessionInformation: SessionInformation? = null,

    @SerializedName("isSimplifiedSsoEnabled")
    val isSimplifiedSsoEnabled: Boolean? = null
)
