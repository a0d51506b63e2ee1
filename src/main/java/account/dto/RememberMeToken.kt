/*
 * Carries a token and remember-me flag as private fields that Gson serializes under the keys token
 * and rememberMe.
 */
package account.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class RememberMeToken( token: String, rememberMe: Boolean) {
    @SerializedName("token")
    @Expose
    private val token: String = token

    @SerializedName("rememberMe")
    @Expose
    private val rememberMe:  Boolean = rememberMe

}
