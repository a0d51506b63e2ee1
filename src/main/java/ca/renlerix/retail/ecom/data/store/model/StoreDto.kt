/*
 * Holds one store's record as read from JSON through the Gson field names and passed between
 * Android components as a Parcelable. Almost every field is nullable, so callers must handle
 * absent data. The loosely typed store type feeds the gas-station check. The companion supplies a
 * fallback instance for when no store details are available.
 */
package ca.renlerix.retail.ecom.data.store.model

import android.os.Parcelable
import ca.renlerix.retail.ecom.data.core.model.ItemAvailabilityDto
import ca.renlerix.retail.ecom.data.core.model.SubsidizedSthDto
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Instrumented
@Parcelize
data class StoreDto(

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("address")
    val address: StoreAddressDto? = null,

    @SerializedName("curbsideFee")
    val curbsideFee: Double? = null,

    @SerializedName("displayName")
    val displayName: String? = null,

    @SerializedName("distanceKm")
    val distanceKm: Double? = null,

    @SerializedName("fee")
    val fee: Float? = null,

    @SerializedName("geoPoint")
    val geoPoint: GeoPointDto? = null,

    @SerializedName("inventory")
    val inventory: List<ItemAvailabilityDto>? = null,

    @SerializedName("inStorePickUp")
    val inStorePickUp: Boolean? = false,

    @SerializedName("isEligibleForCurbside")
    val isEligibleForCurbside: Boolean? = null,

    @SerializedName("isExpressDeliveryEligible")
    val isExpressDeliveryEligible: Boolean? = false,

    @SerializedName("onlineOrdering")
    val onlineOrdering: Boolean? = null,

    @SerializedName("openingHours")
    val openingHours: OpeningHoursDto? = null,

    @SerializedName("services")
    val services: List<String>? = null,

    @SerializedName("storeServices")
    val storeServices: List<ServiceDto>? = null,

    @SerializedName("subsidizedSTH")
    val subsidizedSTH: List<SubsidizedSthDto>? = null,

    @SerializedName("storeTimezone")
    val storeTimezone: String? = null,

    @SerializedName("threshold")
    val threshold: Float? = null,

    // Either a comma-separated String or a List of store types
    val type: @RawValue Any? = null,

    @SerializedName("isHeliumInflationOptionEnabled")
    val isHeliumInflationOptionEnabled: Boolean? = null,

    @SerializedName("isAOAFlowEnabled")
    val isAOAFlowEnabled: Boolean? = null,
) : Parcelable {

    // Turns type into one comma-separated string, splits it, drops trailing empty pieces and
    // reports whether any piece contains the gas-bar marker. For example, "CTR,CTR_GASBAR" gives
    // true, while a null type gives an empty string, no pieces and false.
    fun hasGasStation() = when (type) {
        is List<*> -> type.joinToString(",")
        is String -> type
        else -> ""
    }.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray().any {
        // The match is by substring, so a longer type name that embeds the marker also counts.
        it.contains(GASBAR_TYPE)
    }

    companion object {
        private const val GASBAR_TYPE =
            "CTR_GASBAR"

        /**
         * Zero fee and threshold, online ordering on, curbside and express off. All other fields
         * keep their constructor defaults.
         */
        @JvmStatic
        fun getDefaultStoreDetails() = StoreDto(
            fee = 0F,
            isEligibleForCurbside = false,
            isExpressDeliveryEligible = false,
            onlineOrdering = true,
            threshold = 0F
        )
    }
}
