/*
 * Describes one cardholder address for Gson serialization, with the mailing fields as non-null
 * strings and a group of civic fields beside them that may each be null. Each property is written
 * under the JSON key named in its @SerializedName.
 */
package app.cardholder.update

import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * monthlyRentMortgage is a Double here, whereas UpdateCardHolderRequestDto holds the same key as
 * an Int.
 */
@Instrumented
data class UpdateCardHolderAddressDto(
    @SerializedName("type") val type: String,
    @SerializedName("line1") val line1: String,
    @SerializedName("city") val city: String,
    @SerializedName("provinceCode") val provinceCode: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("override") val override: Boolean,
    @SerializedName("monthlyRentMortgage") val monthlyRentMortgage: Double,
    @SerializedName("civicLine1") val civicLine1: String?,
    @SerializedName("civicLine2") val civicLine2: String?,
    @SerializedName("civicCity") val civicCity: String?,
    @SerializedName("civicProvinceCode") val civicProvinceCode: String?,
    @SerializedName("civicCountryCode") val civicCountryCode: String?,
    @SerializedName("civicPostalCode") val civicPostalCode: String?
)
