/*
 * Holds one product's rebate data as read from JSON by Gson, each property bound to the key named
 * in its SerializedName annotation. Every property is nullable and defaults to null, so keys
 * absent from a response stay null rather than failing.
 */
package ca.renlerix.retail.ecom.data.core.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the primary-constructor properties, so any property
 * added there is written to and read from the parcel without further code.
 */
@Parcelize
data class ProductRebateDto(
    @SerializedName("value") val value: Double? = null,
    @SerializedName("percentage") val percentage: Boolean? = null,
    @SerializedName("iumapp") val iumapp: Boolean? = null,
    @SerializedName("greyCopyMsg") val greyCopyMsg: String? = null,
    @SerializedName("tooltipHeader") val tooltipHeader: String? = null,
    @SerializedName("tooltipMessage") val tooltipMessage: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("quantityPer") val quantityPer: Double? = null,
    @SerializedName("priceAfterRebate") val priceAfterRebate: Double? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("instant") val instant: Boolean? = null,
    @SerializedName("pdfLink") val pdfLink: String? = null
) : Parcelable
