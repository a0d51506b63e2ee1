/*
 * Groups the FitmentItemDto entries of one minus fitment under a size string, read from the "size"
 * and "values" JSON keys.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class MinusFitmentsDto(
    @SerializedName("size")
    @Expose
    private var size: String,

    @SerializedName("values")
    @Expose
    private var values: List<FitmentItemDto>
) {

    /**
     * The values list is compared in order through FitmentItemDto.equals, so the same items in a
     * different order make two groups unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MinusFitmentsDto) return false
        if (size != other.size) return false
        if (values != other.values) return false
        return true
    }

    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + values.hashCode()
        return result
    }

    override fun toString(): String {
        return "MinusFitmentsDto(size=$size, values=$values)"
    }
}
