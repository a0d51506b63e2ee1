/*
 * Maps the "vehicleId" and "baseVehicleId" JSON keys onto the shorter names id and baseId; both
 * must match for equality, and both feed the hash.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class IdentificationDto(
    @SerializedName("vehicleId")
    @Expose
    private var id: String,

    @SerializedName("baseVehicleId")
    @Expose
    private var baseId: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IdentificationDto) return false
        if (id != other.id) return false
        if (baseId != other.baseId) return false
        return true
    }

    /**
     * Order matters here: with id "a" and baseId "b" the hash is 31 * 97 + 98 = 3105, and swapping
     * the two values gives 3135.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + baseId.hashCode()
        return result
    }

    override fun toString(): String {
        return "IdentificationDto(id=$id, baseId=$baseId)"
    }
}
