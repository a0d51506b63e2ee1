/*
 * Root Gson mapping that pairs the installation texts under "data" with the string at the ":type"
 * key.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class ServiceInstallationRootDto(
    @SerializedName("data")
    val `data`: ServiceInstallationDataDto?,
    @SerializedName(":type")
    val type: String?
)
