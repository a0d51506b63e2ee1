/*
 * Holds the chassis block that Gson reads from fifteen JSON keys, each stored as a private String,
 * so values that look numeric, such as torque or axle weights, stay as text and are never parsed
 * here. The hand-written equals, hashCode and toString all cover the same fifteen fields in the
 * same order. All three must be updated together whenever a field is added, renamed or removed.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

//Defines the wheel chassis data.
@Instrumented
class ChassisDto(
    //Chassis unique identifier
    @SerializedName("chassisId")
    @Expose
    private var chassisId: String,

    @SerializedName("boltPattern")
    @Expose
    private var boltPattern: String,

    @SerializedName("hubbore")
    @Expose
    private var hubbore: String,

    @SerializedName("hubboreRear")
    @Expose
    private var hubboreRear: String,

    @SerializedName("maxWheelLoad")
    @Expose
    private var maxWheelLoad: String,

    @SerializedName("nutOrBolt")
    @Expose
    private var nutOrBolt: String,

    @SerializedName("nutBoltThreadType")
    @Expose
    private var nutBoltThreadType: String,

    @SerializedName("nutBoltHex")
    @Expose
    private var nutBoltHex: String,

    @SerializedName("boltLength")
    @Expose
    private var boltLength: String,

    @SerializedName("minBoltLength")
    @Expose
    private var minBoltLength: String,

    @SerializedName("maxBoltLength")
    @Expose
    private var maxBoltLength: String,

    @SerializedName("nulBoltTorque")
    @Expose
    private var nulBoltTorque: String,

    @SerializedName("axleWeightFront")
    @Expose
    private var axleWeightFront: String,

    @SerializedName("axleWeightRear")
    @Expose
    private var axleWeightRear: String,

    @SerializedName("tpms")
    @Expose
    private var tpms: String
) {

    /**
     * Checks the fifteen fields in declaration order and returns false at the first mismatch;
     * because every value is a string, "10" and "10.0" count as different.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChassisDto) return false
        if (chassisId != other.chassisId) return false
        if (boltPattern != other.boltPattern) return false
        if (hubbore != other.hubbore) return false
        if (hubboreRear != other.hubboreRear) return false
        if (maxWheelLoad != other.maxWheelLoad) return false
        if (nutOrBolt != other.nutOrBolt) return false
        if (nutBoltThreadType != other.nutBoltThreadType) return false
        if (nutBoltHex != other.nutBoltHex) return false
        if (boltLength != other.boltLength) return false
        if (minBoltLength != other.minBoltLength) return false
        if (maxBoltLength != other.maxBoltLength) return false
        if (nulBoltTorque != other.nulBoltTorque) return false
        if (axleWeightFront != other.axleWeightFront) return false
        if (axleWeightRear != other.axleWeightRear) return false
        if (tpms != other.tpms) return false
        return true
    }

    /**
     * Folds each field in as 31 * result + field hash, in the same order equals uses, so equal
     * objects always hash alike; Int arithmetic wraps silently on overflow. If the first two
     * fields held "a" (97) and "b" (98), the first two steps would give 31 * 97 + 98 = 3105.
     */
    override fun hashCode(): Int {
        var result = chassisId.hashCode()
        result = 31 * result + boltPattern.hashCode()
        result = 31 * result + hubbore.hashCode()
        result = 31 * result + hubboreRear.hashCode()
        result = 31 * result + maxWheelLoad.hashCode()
        result = 31 * result + nutOrBolt.hashCode()
        result = 31 * result + nutBoltThreadType.hashCode()
        result = 31 * result + nutBoltHex.hashCode()
        result = 31 * result + boltLength.hashCode()
        result = 31 * result + minBoltLength.hashCode()
        result = 31 * result + maxBoltLength.hashCode()
        result = 31 * result + nulBoltTorque.hashCode()
        result = 31 * result + axleWeightFront.hashCode()
        result = 31 * result + axleWeightRear.hashCode()
        result = 31 * result + tpms.hashCode()
        return result
    }

    /**
     * Prints all fifteen fields in declaration order for logging; the output is not JSON and
     * cannot be fed back to Gson.
     */
    override fun toString(): String {
        return "ChassisDto(chassisId=$chassisId, boltPattern=$boltPattern, hubbore=$hubbore, hubboreRear=$hubboreRear, maxWheelLoad=$maxWheelLoad, nutOrBolt=$nutOrBolt, nutBoltThreadType=$nutBoltThreadType, nutBoltHex=$nutBoltHex, boltLength=$boltLength, minBoltLength=$minBoltLength, maxBoltLength=$maxBoltLength, nulBoltTorque=$nulBoltTorque, axleWeightFront=$axleWeightFront, axleWeightRear=$axleWeightRear, tpms=$tpms)"
    }
}
