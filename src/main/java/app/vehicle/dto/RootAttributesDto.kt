/*
 * Pairs vehicle identification with its attributes, which Gson reads from the JSON keys vehicle
 * and attributes.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class RootAttributesDto(
    @Expose @SerializedName("vehicle")
    var identification: IdentificationDto,
    @Expose @SerializedName("attributes")
    var attributes: AttributesDto
)
