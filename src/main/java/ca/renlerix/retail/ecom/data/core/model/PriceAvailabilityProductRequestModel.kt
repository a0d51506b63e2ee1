/*
 * One product to look up, identified by a required code and an optional brand.
 */
package ca.renlerix.retail.ecom.data.core.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PriceAvailabilityProductRequestModel(
    @SerializedName("code") val code: String,
    @SerializedName("brand") val brand: String? = null
)
