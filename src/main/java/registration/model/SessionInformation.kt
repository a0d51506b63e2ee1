package registration.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * Data class object representing the session information provided via the network. This object
 * will be accessed via the [FinalizeRegistrationResponse] object created for Finalize Registration
 */
@Instrumented
data class SessionInformation(
    @SerializedName("sessionToken")
    val sessionToken: String = "",
    @SerializedName("sessionSecret")
    val sessionSecret: String = "",
    @SerializedName("expires_in")
    val expiresIn: String = ""
)
