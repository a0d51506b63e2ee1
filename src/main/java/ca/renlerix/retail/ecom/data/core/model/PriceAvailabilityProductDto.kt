/*
 * Response holding price and availability entries under "products", and also under "skus", which
 * may be null.
 */
package ca.renlerix.retail.ecom.data.core.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
class PriceAvailabilityProductDto(
    @SerializedName("products") val products: List<SkuPriceAvailabilityDto>,
    @SerializedName("skus") val skus: List<SkuPriceAvailabilityDto>? = null
)
