/*
 * Gson fills the five string fields of one fitment option, the element type of MinusFitmentsDto's
 * values list; equality, hashing and printing all cover the five fields in declaration order.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

//Object defining the wheel fitment data
@Instrumented
class FitmentItemDto(
    @SerializedName("wheelSize")
    @Expose
    private var wheelSize: String,

    @SerializedName("tireSize")
    @Expose
    private var tireSize: String,

    @SerializedName("application")
    @Expose
    private var application: String,

    @SerializedName("offsetMin")
    @Expose
    private var offsetMin: String,

    @SerializedName("offsetMax")
    @Expose
    private var offsetMax: String
) {

    /**
     * Sizes and offsets are compared as text, not as numbers, so "35" and "35.0" make two items
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitmentItemDto) return false
        if (wheelSize != other.wheelSize) return false
        if (tireSize != other.tireSize) return false
        if (application != other.application) return false
        if (offsetMin != other.offsetMin) return false
        if (offsetMax != other.offsetMax) return false
        return true
    }

    /**
     * Combines the five field hashes as 31 * result + next, in the order equals checks them, so
     * equal items always share a hash.
     */
    override fun hashCode(): Int {
        var result = wheelSize.hashCode()
        result = 31 * result + tireSize.hashCode()
        result = 31 * result + application.hashCode()
        result = 31 * result + offsetMin.hashCode()
        result = 31 * result + offsetMax.hashCode()
        return result
    }

    override fun toString(): String {
        return "FitmentItemDto(wheelSize=$wheelSize, tireSize=$tireSize, application=$application, offsetMin=$offsetMin, offsetMax=$offsetMax)"
    }
}
