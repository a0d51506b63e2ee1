/*
 * Reads the same vehicle and attributes keys as RootAttributesDto but keeps only the two vehicle
 * ids; Gson fills its private fields by reflection.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal data class VehicleAttributesDto(
    @Expose @SerializedName("vehicle")
    private val vehicleInfo: VehicleAdditionalInfoDto,
    @Expose @SerializedName("attributes")
    private val attributes: AttributesDto
)
