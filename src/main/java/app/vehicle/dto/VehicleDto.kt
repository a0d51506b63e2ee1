/*
 * Holds one vehicle read from JSON: two ids plus year, make, model, body, option and engine, all
 * as strings.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * The properties are private, so outside code sees them only through equals, hashCode and
 * toString; Gson reaches them by reflection.
 */
@Instrumented
data class VehicleDto(
    @Expose @SerializedName("baseVehicleId")
    private val baseVehicleId:String,
    @Expose @SerializedName("vehicleId")
    private val vehicleId: String,
    @Expose @SerializedName("year")
    private val year: String,
    @Expose @SerializedName("make")
    private val make: String,
    @Expose @SerializedName("model")
    private val model: String,
    @Expose @SerializedName("body")
    private val body: String,
    @Expose @SerializedName("option")
    private val option: String,
    @Expose @SerializedName("engine")
    private val engine: String
)
