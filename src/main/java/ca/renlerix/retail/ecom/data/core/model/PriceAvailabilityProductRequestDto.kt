/*
 * Request listing product codes under "products" and "skus"; both lists use the same model type
 * and both are nullable.
 */
package ca.renlerix.retail.ecom.data.core.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PriceAvailabilityProductRequestDto(
    @SerializedName("products") val products: List<PriceAvailabilityProductRequestModel>?,
    @SerializedName("skus") val skus: List<PriceAvailabilityProductRequestModel>? = null
)
