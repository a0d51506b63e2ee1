/*
 * Top-level fitment record that Gson builds from JSON. It nests custom-field, vehicle, chassis and
 * original-fitment objects and two lists of plus and minus fitments, next to the experimentIds
 * string. Its equals and hashCode walk the same seven fields in the same order and delegate to
 * each nested type. Comparison is therefore deep wherever those types compare by value, as
 * ChassisDto, CustomFieldsDto and MinusFitmentsDto do.
 */
package app.vehicle.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class FitmentDto(
    @SerializedName("custom-fields")
    @Expose
    private var customFields: CustomFieldsDto,

    @SerializedName("experimentIds")
    @Expose
    private var experimentIds: String,

    @SerializedName("vehicle")
    @Expose
    private var vehicle: VehicleDto,

    @SerializedName("chassis")
    @Expose
    private var chassis: ChassisDto,

    @SerializedName("originalFitment")
    @Expose
    private var originalFitment: OriginalFitmentDto,

    @SerializedName("plusFitments")
    @Expose
    private var plusFitments: List<PlusFitmentsDto>,

    @SerializedName("minusFitments")
    @Expose
    private var minusFitments: List<MinusFitmentsDto>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FitmentDto) return false
        if (customFields != other.customFields) return false
        if (experimentIds != other.experimentIds) return false
        if (vehicle != other.vehicle) return false
        if (chassis != other.chassis) return false
        if (originalFitment != other.originalFitment) return false
        // The fitment lists compare element by element in order, so reordered entries make two
        // records unequal.
        if (plusFitments != other.plusFitments) return false
        if (minusFitments != other.minusFitments) return false
        return true
    }

    override fun hashCode(): Int {
        var result = customFields.hashCode()
        result = 31 * result + experimentIds.hashCode()
        result = 31 * result + vehicle.hashCode()
        result = 31 * result + chassis.hashCode()
        result = 31 * result + originalFitment.hashCode()
        result = 31 * result + plusFitments.hashCode()
        result = 31 * result + minusFitments.hashCode()
        return result
    }

    /**
     * Split into several string pieces only to keep the line short; the result is one line listing
     * all seven fields, with nested objects printed by their own toString.
     */
    override fun toString(): String {
        return "FitmentDto(customFields=" +
            "$customFields, experimentIds=$experimentIds, " +
            "vehicle=$vehicle, chassis=$chassis, " +
            "originalFitment=$originalFitment, plusFitments=$plusFitments, " +
            "minusFitments=$minusFitments)"
    }
}
