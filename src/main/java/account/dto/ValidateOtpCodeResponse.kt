/*
 * Holds the user data returned from code validation: identifiers, email, name, languages, role,
 * and token and ssoToken with a ttl.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * All fields default to null; languages is one string rather than a list, and ttl carries no unit.
 */
@Instrumented
data class ValidateOtpCodeResponse(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("UID")
    val UID: String? = null,

    @SerializedName("ecomId")
    val ecomId: String? = null,

    @SerializedName("userName")
    val userName: String? = null,

    @SerializedName("languages")
    val languages: String? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("ssoToken")
    val ssoToken: String? = null,

    @SerializedName("ttl")
    val ttl: Int? = null,

    @SerializedName("role")
    val role: String? = null,

    @SerializedName("isSimplifiedSsoEnabled")
    val isSimplifiedSsoEnabled: Boolean? = null
)
