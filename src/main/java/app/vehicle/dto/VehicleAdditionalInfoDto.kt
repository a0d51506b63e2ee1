/*
 * Maps the JSON keys vehicleId and baseVehicleId onto the shorter properties id and baseId.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class VehicleAdditionalInfoDto(
    @Expose @SerializedName("vehicleId")
    val id: String,
    @Expose @SerializedName("baseVehicleId")
    val baseId: String
)
