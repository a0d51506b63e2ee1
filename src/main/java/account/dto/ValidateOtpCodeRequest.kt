/*
 * Pairs a vToken with the entered code as a request body; both default to null.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ValidateOtpCodeRequest(
    @SerializedName("vToken")
    val vToken: String? = null,

    @SerializedName("code")
    val code: String? = null
)
