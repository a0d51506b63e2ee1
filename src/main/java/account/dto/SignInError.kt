/*
 * Holds a sign-in error body for Gson, with every field nullable.
 */
package account.dto

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The isSimplifiedSsoEnabled flag alone defaults to false; every other field defaults to null, so
 * callers must null-check.
 */
@Instrumented
data class SignInError(
  @SerializedName("statusCode")
  val statusCode: Int? = null,
  @SerializedName("errorCode")
    val errorCode: Int? = null,
  @SerializedName("regToken")
    val regToken: String? = null,
  @SerializedName("errorMessage")
    val errorMessage: String? = null,
  @SerializedName("errorDetails")
    val errorDetails: String? = null,
  @SerializedName("isSimplifiedSsoEnabled")
    val isSimplifiedSsoEnabled: Boolean? = false
) {

}
