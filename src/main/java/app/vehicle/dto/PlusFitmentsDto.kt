/*
 * Groups the fitment items that share one size string, as Gson reads them from JSON.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class PlusFitmentsDto(
    @Expose @SerializedName("size")
    val size: String,
    @Expose @SerializedName("values")
    val values: List<FitmentItemDto>
)
