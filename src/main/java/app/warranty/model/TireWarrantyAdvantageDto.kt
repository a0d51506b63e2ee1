/*
 * Gson DTO of availability labels and warranty link texts, reached through ResourcesPropsDto.
 * tireReplacementAdvantageInformationTableProps arrives as a plain String, so any structure inside
 * it is not parsed here, and absent keys stay null.
 */
package app.warranty.model

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class TireWarrantyAdvantageDto(
    @SerializedName("availabilityLabel")
    val availabilityLabel: String?,
    @SerializedName("viewTireWarrantyInformationText")
    val viewTireWarrantyInformationText: String?,
    @SerializedName("viewTireWarrantyInformationTextLink")
    val viewTireWarrantyInformationTextLink: String?,
    @SerializedName("unavailabilityLabel")
    val unavailabilityLabel: String?,
    @SerializedName("tireReplacementAdvantageInformationTableProps")
    val tireReplacementAdvantageInformationTableProps: String?
)
