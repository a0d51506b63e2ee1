/*
 * Describes a region with its country and ISO codes, read by Gson and parcelable between Android
 * components.
 */
package ca.renlerix.retail.ecom.data.orders.details.data_sources.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.parcelize.Parcelize

@Instrumented
@Parcelize
data class RegionDto(
    @SerializedName("countryIso") val countryIso: String?,
    @SerializedName("isocode") val isocode: String?,
    @SerializedName("isocodeShort") val isocodeShort: String?,
    @SerializedName("name") val name: String?
) : Parcelable {
    /**
     * Lets Gson build it without arguments, so missing keys stay null.
     */
    constructor() : this(null, null, null, null)
}
